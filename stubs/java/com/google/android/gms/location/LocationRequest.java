// Stand-in for Google Play services' com.google.android.gms.location.LocationRequest. The priority is not kept:
// the updates always come from the GPS provider.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval = 3600000L;

    private static void checkInterval(long millis) {
        if (millis < 0) throw new IllegalArgumentException("invalid interval: " + millis);
    }

    public LocationRequest setInterval(long millis) {
        checkInterval(millis);
        interval = millis;
        return this;
    }

    /**
     * Checked but not kept: the GPS provider is asked at the interval alone.
     */
    public LocationRequest setFastestInterval(long millis) {
        checkInterval(millis);
        return this;
    }

    public LocationRequest setPriority(int priority) {
        // Any value is accepted here; Play services throws IllegalArgumentException for an unknown
        // priority.
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
