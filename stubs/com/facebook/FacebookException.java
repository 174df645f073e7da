/* Stand-in for the Facebook SDK (com.facebook; facebook-core 7.1.0 is served, but signs in only
   through the Facebook app or Facebook's web login, which this phone lacks): a failed Facebook
   call. */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
