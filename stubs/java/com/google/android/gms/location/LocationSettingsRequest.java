// Stand-in for Google Play services' com.google.android.gms.location.LocationSettingsRequest, made through its
// public Builder. The stand-in's check looks only at the GPS provider, so the request keeps no location request.
package com.google.android.gms.location;

import java.util.Collection;

public final class LocationSettingsRequest {

    LocationSettingsRequest() {
    }

    public static final class Builder {

        public Builder addAllLocationRequests(Collection<LocationRequest> requests) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
