/* Stand-in for Google Play services' fused location (play-services-location), which needs the Play services app this test phone lacks: hands on to android.location.LocationManager. */
package com.google.android.gms.location;

/** Whether the provider can give fixes now (the platform provider is enabled). */
public final class LocationAvailability {

    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
