/* Stand-in for the Facebook SDK (com.facebook; facebook-core 7.1.0 is served, but signs in only
   through the Facebook app or Facebook's web login, which this phone lacks): the public profile
   of the signed-in Facebook user. */
package com.facebook;

import android.net.Uri;

public final class Profile {
    private static volatile Profile current;

    private final String id;
    private final String name;

    public Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        current = profile;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The address Facebook serves the user's profile picture at, in the size asked for. */
    public Uri getProfilePictureUri(int width, int height) {
        return Uri.parse("https://graph.facebook.com").buildUpon()
                .appendPath(id)
                .appendPath("picture")
                .appendQueryParameter("height", String.valueOf(Math.max(height, 0)))
                .appendQueryParameter("width", String.valueOf(Math.max(width, 0)))
                .build();
    }
}
