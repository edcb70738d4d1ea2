// Stand-in for Google Play services' com.google.android.gms.common.api.Status: a status code, its message and,
// when the user can fix the cause, the Intent of the screen that does (the real one holds a PendingIntent).
package com.google.android.gms.common.api;

import android.content.Intent;

public final class Status {
    private final int statusCode;
    private final String statusMessage;
    /**
     * A public field here; Play services exposes getResolution() and hasResolution() instead.
     */
    public final Intent resolution;

    public Status(int statusCode, String statusMessage, Intent resolution) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
