/* Stand-in for Google Maps (play-services-maps), which needs the Google Play services app this test phone lacks: the map keeps what is drawn on it. */
package com.google.android.gms.maps.model;

/** A marker on the map. */
public final class Marker {

    private final LatLng position;
    private final BitmapDescriptor icon;

    /** Made by GoogleMap.addMarker. */
    public Marker(MarkerOptions options) {
        position = options.getPosition();
        icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    /** The icon it was added with, or null for the default pin. */
    public BitmapDescriptor getIcon() {
        return icon;
    }
}
