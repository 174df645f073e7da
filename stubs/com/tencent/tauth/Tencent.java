/* Stand-in for the QQ open SDK (com.tencent.tauth, not served by any registry). Only QQ sign-in,
   the members the app calls. The QQ app and its sign-in service are not rebuilt: the QQ user
   signed in on this phone is a setting, the system property "gloryfitpro.qq.user" (an account
   name; unset means QQ is not available here). login() answers the listener the app registers,
   on the main thread, as QQ does: with the open id of that user for this app id (the same user
   and app id always give the same open id) and a fresh access token. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class Tencent {
    public static final String USER_PROPERTY = "gloryfitpro.qq.user";
    /** Request codes of QQ's sign-in screen, whose result the app hands to onActivityResultData. */
    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_API = 10102;
    /** The extra of QQ's result Intent that holds the answer JSON. */
    public static final String KEY_RESPONSE = "key_response";
    private static final long EXPIRES_IN_SECONDS = 7776000L;

    private final String appId;
    private String openId;
    private String accessToken;
    private long expiresAt;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return accessToken != null && System.currentTimeMillis() < expiresAt;
    }

    /**
     * Signs in the QQ user of this phone. Returns 0 when the request was taken, -1 when QQ is
     * not available (the listener then gets onError).
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        String user = System.getProperty(USER_PROPERTY, "");
        Handler main = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(user)) {
            main.post(() -> listener.onError(new UiError(-6, "QQ is not available on this phone", null)));
            return -1;
        }
        openId = openIdOf(appId, user);
        accessToken = randomHex(16);
        expiresAt = System.currentTimeMillis() + EXPIRES_IN_SECONDS * 1000L;
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", openId);
            response.put("access_token", accessToken);
            response.put("expires_in", EXPIRES_IN_SECONDS);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onComplete(response));
        return 0;
    }

    /**
     * Hands the result of QQ's sign-in screen to the listener: the answer JSON in the extra
     * key_response, or a cancel.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN && requestCode != REQUEST_API) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onCancel();
            return true;
        }
        String text = data.getStringExtra(KEY_RESPONSE);
        if (text == null) {
            listener.onError(new UiError(-4, "no response from QQ", null));
            return true;
        }
        try {
            listener.onComplete(new JSONObject(text));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "bad response from QQ", text));
        }
        return true;
    }

    /** QQ's open id: 32 upper-case hex digits, fixed for one user and one app. */
    private static String openIdOf(String appId, String user) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest((appId + "/" + user).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        new SecureRandom().nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02X", x));
        }
        return sb.toString();
    }
}
