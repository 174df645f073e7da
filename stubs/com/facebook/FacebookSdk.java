/* Stand-in for the Facebook SDK (com.facebook; facebook-core 7.1.0 is served, but signs in only
   through the Facebook app or Facebook's web login, which this phone lacks): the SDK's set-up,
   which holds the Facebook app id the sign-in is made for. */
package com.facebook;

import android.content.Context;
import android.text.TextUtils;

public final class FacebookSdk {
    private static volatile String applicationId;
    private static volatile boolean initialized;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context applicationContext) {
        if (initialized) {
            return;
        }
        if (applicationContext == null) {
            throw new FacebookException("The context must not be null");
        }
        if (TextUtils.isEmpty(applicationId)) {
            throw new FacebookException("A valid Facebook app id must be set by calling FacebookSdk.setApplicationId before initializing the sdk.");
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setApplicationId(String applicationId) {
        FacebookSdk.applicationId = applicationId;
    }

    public static String getApplicationId() {
        return applicationId;
    }
}
