// Stand-in for Google Play services' com.google.android.gms.location.LocationResult: the fixes of one delivery,
// oldest first, in the field n as the app reads it.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public final class LocationResult {
    public final List<Location> n;

    private LocationResult(List<Location> locations) {
        n = locations;
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations);
    }
}
