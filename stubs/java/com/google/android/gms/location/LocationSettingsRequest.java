// Stand-in for Google Play services' com.google.android.gms.location.LocationSettingsRequest, made through the
// four-argument constructor the app calls (requests, always show, needs BLE, configuration). The stand-in's check
// looks only at the GPS provider, so the request keeps none of them.
package com.google.android.gms.location;

import java.util.List;

public final class LocationSettingsRequest {

    public LocationSettingsRequest(List<LocationRequest> locationRequests, boolean alwaysShow, boolean needBle, Object configuration) {
    }
}
