// Stand-in for Google Play services' com.google.android.gms.location.LocationRequest. The priority is not kept:
// the updates always come from the GPS provider.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval = 3600000L;
    private long fastestInterval = (long) (3600000L / 6.0);
    private boolean explicitFastestInterval = false;

    private static void checkInterval(long millis) {
        if (millis < 0) throw new IllegalArgumentException("invalid interval: " + millis);
    }

    /**
     * The fastest interval follows at a sixth of it until one is set explicitly.
     */
    public LocationRequest setInterval(long millis) {
        checkInterval(millis);
        interval = millis;
        if (!explicitFastestInterval) {
            fastestInterval = (long) (millis / 6.0);
        }
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        checkInterval(millis);
        explicitFastestInterval = true;
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
