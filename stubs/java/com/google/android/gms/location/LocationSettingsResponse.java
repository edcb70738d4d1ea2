// Stand-in for Google Play services' com.google.android.gms.location.LocationSettingsResponse: the answer of a
// settings check that passed.
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
