/* Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin; play-services-auth 20.7.0
   is served, but signs in through the Google Play services app, which this phone lacks): the
   outcome of a sign-in. */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class GoogleSignInResult implements Result {
    private final GoogleSignInAccount account;
    private final Status status;

    public GoogleSignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
