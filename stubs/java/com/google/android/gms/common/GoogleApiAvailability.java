// Stand-in for Google Play services' com.google.android.gms.common.GoogleApiAvailability: the one instance that
// the lifecycle callbacks are given. Only the member the app calls.
package com.google.android.gms.common;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }
}
