/* Stand-in for Google Maps (play-services-maps), which needs the Google Play services app this test phone lacks: the map keeps what is drawn on it. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera move: where the camera ends up. */
public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
