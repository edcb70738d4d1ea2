// Stand-in for Google Play services' com.google.android.gms.location.LocationSettingsRequest, made through the
// four-argument constructor the app calls (requests, always show, needs BLE, configuration).
package com.google.android.gms.location;

import java.util.List;

public final class LocationSettingsRequest {
    public final List<LocationRequest> locationRequests;
    public final boolean alwaysShow;
    public final boolean needBle;
    public final Object configuration;

    public LocationSettingsRequest(List<LocationRequest> locationRequests, boolean alwaysShow, boolean needBle, Object configuration) {
        this.locationRequests = locationRequests;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
        this.configuration = configuration;
    }
}
