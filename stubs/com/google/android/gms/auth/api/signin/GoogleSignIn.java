/* Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin; play-services-auth 20.7.0
   is served, but signs in through the Google Play services app, which this phone lacks). Only
   the members the app calls; the sign-in itself is internal.SignInHubActivity's. */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /**
     * The account in the sign-in screen's result, or an ApiException with the status the screen
     * gave (no result at all: an internal error).
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR)));
        }
        String id = data.getStringExtra(SignInHubActivity.EXTRA_ACCOUNT_ID);
        if (id == null) {
            int code = data.getIntExtra(SignInHubActivity.EXTRA_STATUS_CODE, CommonStatusCodes.INTERNAL_ERROR);
            return Tasks.forException(new ApiException(new Status(code, data.getStringExtra(SignInHubActivity.EXTRA_STATUS_MESSAGE))));
        }
        return Tasks.forResult(new GoogleSignInAccount(id,
                data.getStringExtra(SignInHubActivity.EXTRA_ACCOUNT_EMAIL),
                data.getStringExtra(SignInHubActivity.EXTRA_ACCOUNT_ID_TOKEN),
                null));
    }
}
