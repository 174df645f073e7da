/* Stand-in for Google Play services' fused location (play-services-location), which needs the Play services app this test phone lacks: hands on to android.location.LocationManager. */
package com.google.android.gms.location;

import android.location.Location;

/** Told each new fix. */
public interface LocationListener {
    void onLocationChanged(Location location);
}
