/* Stand-in for the Facebook SDK (com.facebook; facebook-core 7.1.0 is served, but signs in only
   through the Facebook app or Facebook's web login, which this phone lacks): the callback of a
   Facebook call, as the app registers it. */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
