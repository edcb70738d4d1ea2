// Stand-in for Google Play services' com.google.android.gms.location.LocationServices.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>();

    private LocationServices() {
    }
}
