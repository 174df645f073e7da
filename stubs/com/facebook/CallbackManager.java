/* Stand-in for the Facebook SDK (com.facebook; facebook-core 7.1.0 is served, but signs in only
   through the Facebook app or Facebook's web login, which this phone lacks): hands the result of
   a Facebook screen to the callback registered for its request code. */
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {
    /** True when a callback was registered for requestCode and took the result. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
