// Stand-in for Google Play services' com.google.android.gms.location.SettingsClient. The check answers from the
// device's LocationManager: success when the GPS provider is on, otherwise a ResolvableApiException with status 6
// (RESOLUTION_REQUIRED) whose resolution opens the location source settings.
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final Context context;

    public SettingsClient(Context context) {
        this.context = context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Already complete when returned; the Play services task completes later, once the
            // service answers.
            return Tasks.forResult(new LocationSettingsResponse());
        }
        Intent resolution = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        return Tasks.forException(new ResolvableApiException(new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "RESOLUTION_REQUIRED", resolution)));
    }
}
