// Stand-in for Google Play services' com.google.android.gms.location.LocationSettingsRequest, made through its
// public Builder (the four-argument constructor is the library's own, not public).
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LocationSettingsRequest {
    public final List<LocationRequest> locationRequests;
    public final boolean alwaysShow;
    public final boolean needBle;
    public final Object configuration;

    LocationSettingsRequest(List<LocationRequest> locationRequests, boolean alwaysShow, boolean needBle, Object configuration) {
        this.locationRequests = locationRequests;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
        this.configuration = configuration;
    }

    public static final class Builder {
        private final ArrayList<LocationRequest> requests = new ArrayList<>();

        public Builder addAllLocationRequests(Collection<LocationRequest> requests) {
            this.requests.addAll(requests);
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(requests, false, false, null);
        }
    }
}
