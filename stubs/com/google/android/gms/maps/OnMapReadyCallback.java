/* Stand-in for Google Maps (play-services-maps), which needs the Google Play services app this test phone lacks: the map keeps what is drawn on it. */
package com.google.android.gms.maps;

/** Told once the map of a SupportMapFragment can be used. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
