/* Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin; play-services-auth 20.7.0
   is served, but signs in through the Google Play services app, which this phone lacks): the
   client GoogleSignIn.getClient makes. Its sign-in Intent opens the sign-in screen
   (internal.SignInHubActivity) with the options; the screen's result goes to
   GoogleSignIn.getSignedInAccountFromIntent. */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(context, SignInHubActivity.class);
        intent.setAction(SignInHubActivity.ACTION_SIGN_IN);
        intent.putExtra(SignInHubActivity.EXTRA_REQUEST_ID_TOKEN, options.idTokenRequested);
        intent.putExtra(SignInHubActivity.EXTRA_REQUEST_EMAIL, options.emailRequested);
        intent.putExtra(SignInHubActivity.EXTRA_SERVER_CLIENT_ID, options.serverClientId);
        return intent;
    }

    /** The stand-in keeps no signed-in account of its own, so signing out is done at once. */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
