// Stand-in for Google Play services' com.google.android.gms.location.LocationRequest. The app sets the intervals
// through the fields o (interval), p (fastest interval) and q (fastest interval set explicitly), after the
// check s(long), as the code calls them; the rest are the public members it calls. The priority is not kept:
// the updates always come from the GPS provider.
package com.google.android.gms.location;

public final class LocationRequest {
    public long o = 3600000L;
    public long p = (long) (3600000L / 6.0);
    public boolean q = false;

    public static void s(long millis) {
        if (millis < 0) throw new IllegalArgumentException("invalid interval: " + millis);
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public long getInterval() {
        return o;
    }
}
