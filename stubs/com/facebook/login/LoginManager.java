/* Stand-in for the Facebook Login SDK (com.facebook.login; facebook-login 7.1.0 is served, but
   signs in only through the Facebook app or Facebook's web login, which this phone lacks). Only
   the sign-in, the members the app calls. The Facebook app and its sign-in service are not
   rebuilt: the Facebook user signed in on this phone is a setting, the system property
   "gloryfitpro.facebook.user" (an account name, which is also the profile's name; unset means
   Facebook is not available here). A sign-in is answered as Facebook's login screen answers:
   a result for request code 0xface that the callback manager the app registered hands to its
   callback, on the main thread. It carries the user's app-scoped id (the same user and app id
   always give the same id), a fresh access token and the permissions asked for; the user's
   token and profile become the current ones. Unset, the answer is an error. */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.internal.CallbackManagerImpl;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LoginManager {
    public static final String USER_PROPERTY = "gloryfitpro.facebook.user";
    // The extras of the login screen's answer.
    private static final String EXTRA_USER_ID = "com.facebook.login.user_id";
    private static final String EXTRA_USER_NAME = "com.facebook.login.user_name";
    private static final String EXTRA_TOKEN = "com.facebook.login.access_token";
    private static final String EXTRA_APP_ID = "com.facebook.login.app_id";
    private static final String EXTRA_PERMISSIONS = "com.facebook.login.permissions";
    private static final String EXTRA_ERROR = "com.facebook.login.error";

    private static LoginManager instance;

    /** The callback manager of the last registerCallback, which the login screen answers. */
    private CallbackManagerImpl callbackManager;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        CallbackManagerImpl manager = (CallbackManagerImpl) callbackManager;
        manager.registerCallback(CallbackManagerImpl.LOGIN_REQUEST_CODE,
                (resultCode, data) -> onActivityResult(resultCode, data, callback));
        this.callbackManager = manager;
    }

    /** Signs in the Facebook user of this phone for the app id FacebookSdk holds. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        if (!FacebookSdk.isInitialized()) {
            throw new FacebookException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
        String user = System.getProperty(USER_PROPERTY, "");
        String appId = FacebookSdk.getApplicationId();
        Intent answer = new Intent();
        if (TextUtils.isEmpty(user)) {
            answer.putExtra(EXTRA_ERROR, "Facebook is not available on this phone");
        } else {
            answer.putExtra(EXTRA_USER_ID, userIdOf(appId, user));
            answer.putExtra(EXTRA_USER_NAME, user);
            answer.putExtra(EXTRA_TOKEN, randomToken());
            answer.putExtra(EXTRA_APP_ID, appId);
            ArrayList<String> asked = new ArrayList<>();
            if (permissions != null) {
                asked.addAll(permissions);
            }
            answer.putStringArrayListExtra(EXTRA_PERMISSIONS, asked);
        }
        CallbackManagerImpl manager = callbackManager;
        if (manager != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    manager.onActivityResult(CallbackManagerImpl.LOGIN_REQUEST_CODE, Activity.RESULT_OK, answer));
        }
    }

    private boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
            return true;
        }
        if (data == null) {
            callback.onError(new FacebookException("no answer from Facebook"));
            return true;
        }
        String error = data.getStringExtra(EXTRA_ERROR);
        String userId = data.getStringExtra(EXTRA_USER_ID);
        String token = data.getStringExtra(EXTRA_TOKEN);
        if (error != null || TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
            callback.onError(new FacebookException(error != null ? error : "bad answer from Facebook"));
            return true;
        }
        Set<String> granted = new HashSet<>();
        List<String> permissions = data.getStringArrayListExtra(EXTRA_PERMISSIONS);
        if (permissions != null) {
            granted.addAll(permissions);
        }
        AccessToken accessToken = new AccessToken(token, data.getStringExtra(EXTRA_APP_ID), userId, granted);
        AccessToken.setCurrentAccessToken(accessToken);
        Profile.setCurrentProfile(new Profile(userId, data.getStringExtra(EXTRA_USER_NAME)));
        callback.onSuccess(new LoginResult(accessToken));
        return true;
    }

    /** Facebook's app-scoped user id: 16 digits, fixed for one user and one app. */
    private static String userIdOf(String appId, String user) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((appId + "/" + user).getBytes(StandardCharsets.UTF_8));
            long v = ByteBuffer.wrap(d, 0, 8).getLong() & Long.MAX_VALUE;
            return String.valueOf(1_000_000_000_000_000L + v % 9_000_000_000_000_000L);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String randomToken() {
        byte[] b = new byte[32];
        new SecureRandom().nextBytes(b);
        StringBuilder sb = new StringBuilder("EAA");
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
