/* Stand-in for Google Play services' fused location (play-services-location), which needs the Play services app this test phone lacks: hands on to android.location.LocationManager. */
package com.google.android.gms.location;

/** Told each delivery of fixes, and changes in availability. */
public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
