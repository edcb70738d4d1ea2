// Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult: why a connection to a
// Play services API failed, as its status code.
package com.google.android.gms.common;

public final class ConnectionResult {
    private final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getErrorCode() {
        return statusCode;
    }
}
