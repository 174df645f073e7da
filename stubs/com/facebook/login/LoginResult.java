/* Stand-in for the Facebook Login SDK (com.facebook.login; facebook-login 7.1.0 is served, but
   signs in only through the Facebook app or Facebook's web login, which this phone lacks): the
   answer of a successful sign-in. */
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
