/* Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin; play-services-auth 20.7.0
   is served, but signs in through the Google Play services app, which this phone lacks): the
   signed-in Google account, with what the sign-in asked for. */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String idToken;
    private final Uri photoUrl;

    GoogleSignInAccount(String id, String email, String idToken, Uri photoUrl) {
        this.id = id;
        this.email = email;
        this.idToken = idToken;
        this.photoUrl = photoUrl;
    }

    public String getId() {
        return id;
    }

    /** Null unless the options asked for the e-mail address. */
    public String getEmail() {
        return email;
    }

    /** Null unless the options asked for an id token. */
    public String getIdToken() {
        return idToken;
    }

    /** Null when the account has no profile photo. */
    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
