/* Stand-in for Google Sign-In's sign-in screen (com.google.android.gms.auth.api.signin.internal;
   play-services-auth 20.7.0 is served, but its screen signs in through the Google Play services
   app, which this phone lacks). Google Play services and its accounts are not rebuilt: the Google
   account signed in on this phone is a setting, the system property "gloryfitpro.google.user"
   (its e-mail address; unset means Google sign-in is not available here). Started for a result
   with the sign-in Intent, the screen answers at once, as Google's does after the user picks the
   account: RESULT_OK with the account's id (fixed for one account, 21 digits), its e-mail address
   and a fresh id token, each only when asked for; unset, RESULT_CANCELED with status
   SIGN_IN_FAILED (12500). The accounts have no profile photo. */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class SignInHubActivity extends Activity {
    public static final String USER_PROPERTY = "gloryfitpro.google.user";
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    // The request's extras.
    public static final String EXTRA_REQUEST_ID_TOKEN = "com.google.android.gms.auth.request_id_token";
    public static final String EXTRA_REQUEST_EMAIL = "com.google.android.gms.auth.request_email";
    public static final String EXTRA_SERVER_CLIENT_ID = "com.google.android.gms.auth.server_client_id";
    // The answer's extras.
    public static final String EXTRA_ACCOUNT_ID = "com.google.android.gms.auth.account_id";
    public static final String EXTRA_ACCOUNT_EMAIL = "com.google.android.gms.auth.account_email";
    public static final String EXTRA_ACCOUNT_ID_TOKEN = "com.google.android.gms.auth.account_id_token";
    public static final String EXTRA_STATUS_CODE = "com.google.android.gms.auth.status_code";
    public static final String EXTRA_STATUS_MESSAGE = "com.google.android.gms.auth.status_message";
    private static final int SIGN_IN_FAILED = 12500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        String user = System.getProperty(USER_PROPERTY, "");
        Intent answer = new Intent();
        if (TextUtils.isEmpty(user) || request == null || !ACTION_SIGN_IN.equals(request.getAction())) {
            answer.putExtra(EXTRA_STATUS_CODE, SIGN_IN_FAILED);
            answer.putExtra(EXTRA_STATUS_MESSAGE, "Google sign-in is not available on this phone");
            setResult(RESULT_CANCELED, answer);
            finish();
            return;
        }
        answer.putExtra(EXTRA_ACCOUNT_ID, accountIdOf(user));
        if (request.getBooleanExtra(EXTRA_REQUEST_EMAIL, false)) {
            answer.putExtra(EXTRA_ACCOUNT_EMAIL, user);
        }
        if (request.getBooleanExtra(EXTRA_REQUEST_ID_TOKEN, false)) {
            answer.putExtra(EXTRA_ACCOUNT_ID_TOKEN, randomToken());
        }
        setResult(RESULT_OK, answer);
        finish();
    }

    /** The Google account id: 21 digits, fixed for one account. */
    private static String accountIdOf(String user) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("google/" + user).getBytes(StandardCharsets.UTF_8));
            BigInteger range = BigInteger.TEN.pow(20);
            return "1" + String.format("%020d", new BigInteger(1, d).mod(range));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String randomToken() {
        byte[] b = new byte[32];
        new SecureRandom().nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
