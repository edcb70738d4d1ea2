// Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult: why a connection to a
// Play services API failed. The app only passes it on, so it carries nothing here.
package com.google.android.gms.common;

public final class ConnectionResult {
}
