/*
 * Wraps Google Sign-In for one activity at a time through a lazily created shared instance. init
 * must run first because it builds the sign-in client, which requests the ID token, server auth
 * code and email. signIn and sign-out both rely on that client. signIn starts Google's sign-in
 * activity with request code 100, and the host activity has to forward its onActivityResult here.
 * The result task is then unpacked and reported to the listener given to init.
 */
package com.yc.gloryfitpro.ui.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.yc.gloryfitpro.log.UteLog;

public class RemaxGoogleSignInHelper {
    private static final int RC_SIGN_IN = 100;
    private GoogleSignInClient mGoogleSignInClient;
    private Context mContext;
    private OnGoogleSignInListener loginResultCallback;

    private static final String TAG = "GooglePlusSignInHelper";

    /**
     * Created on the first getInstance call and kept for the life of the process; each init call
     * replaces the callback and client.
     */
    private static RemaxGoogleSignInHelper sInstance;

    public static RemaxGoogleSignInHelper getInstance() {
        if (sInstance == null) {
            sInstance = new RemaxGoogleSignInHelper();
        }
        return sInstance;
    }

    private RemaxGoogleSignInHelper() {

    }


    /**
     * The callback is replaced on every call, so only the most recently initialised screen
     * receives results.
     */
    public void init(Activity activity, OnGoogleSignInListener callback) {
        this.loginResultCallback = callback;

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();


        GoogleSignInClient client = GoogleSignIn.getClient(activity, gso);
        mGoogleSignInClient = client;
    }


    public void GoogleSingOut(Context context, String idToken, OnGoogleSignOutListener mListener) {
        // The context must be an Activity because the completion listener is tied to it; the
        // listener is told "success" whenever the task completes, whatever its outcome.
        mGoogleSignInClient.signOut().addOnCompleteListener((Activity) context, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                mListener.onSignOutSuccess();
            }
        });
    }

    public void signIn(Activity activity) {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        activity.startActivityForResult(signInIntent, RC_SIGN_IN);


    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UteLog.i("谷歌 requestCode=" + requestCode + ",resultCode=" + resultCode + ",data=" + data);
        // Results with any other request code are ignored, so the host activity can pass every
        // result through.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }


    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, which sends
            // control to the error branch.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            UteLog.i("谷歌 account=" + account);
            // Signed in successfully
            UteLog.i("谷歌 getId=" + account.getId());
            if (loginResultCallback != null) {
                loginResultCallback.OnGSignSuccess(account);
            }
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            UteLog.i("谷歌 signInResult:failed code=" + e.getStatusCode());
            if (loginResultCallback != null) {
                loginResultCallback.OnGSignError(null);
            }
        }
    }

    interface OnLoginSuccessListener {
        void onSuccessResult(String openId);
    }

    interface OnGoogleSignOutListener {
        void onSignOutSuccess();
    }

    public interface OnGoogleSignInListener {
        void OnGSignSuccess(GoogleSignInAccount account);

        void OnGSignError(GoogleSignInResult googleSignInResult);
    }
}
