/* Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin; play-services-auth 20.7.0
   is served, but signs in through the Google Play services app, which this phone lacks): what a
   sign-in asks for. */
package com.google.android.gms.auth.api.signin;

import android.text.TextUtils;

public class GoogleSignInOptions {
    /** The user's id and basic profile. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, false, null);

    final boolean idTokenRequested;
    final boolean emailRequested;
    final String serverClientId;

    private GoogleSignInOptions(boolean idTokenRequested, boolean emailRequested, String serverClientId) {
        this.idTokenRequested = idTokenRequested;
        this.emailRequested = emailRequested;
        this.serverClientId = serverClientId;
    }

    public static final class Builder {
        private boolean idTokenRequested;
        private boolean emailRequested;
        private String serverClientId;

        public Builder(GoogleSignInOptions options) {
            idTokenRequested = options.idTokenRequested;
            emailRequested = options.emailRequested;
            serverClientId = options.serverClientId;
        }

        public Builder requestIdToken(String serverClientId) {
            idTokenRequested = true;
            this.serverClientId = checkServerClientId(serverClientId);
            return this;
        }

        public Builder requestServerAuthCode(String serverClientId) {
            this.serverClientId = checkServerClientId(serverClientId);
            return this;
        }

        public Builder requestEmail() {
            emailRequested = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(idTokenRequested, emailRequested, serverClientId);
        }

        /** One sign-in is for one server: a second, different server client id is refused. */
        private String checkServerClientId(String id) {
            if (TextUtils.isEmpty(id)) {
                throw new IllegalArgumentException("given String is empty or null");
            }
            if (serverClientId != null && !serverClientId.equals(id)) {
                throw new IllegalArgumentException("two different server client ids provided");
            }
            return id;
        }
    }
}
