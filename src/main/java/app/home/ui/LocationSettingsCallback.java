/*
 * Handles the result of a location-settings check: success needs no action, and a failure that the
 * user can fix opens the system resolution dialog on the given Activity with request code 100.
 */
package app.home.ui;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;

import com.mivirel.ummahnetwork.ui.home.HomeFragment;

import com.google.android.gms.location.LocationSettingsResponse;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class LocationSettingsCallback implements OnCompleteListener<LocationSettingsResponse> {

    public final Activity activity;

    public LocationSettingsCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<LocationSettingsResponse> task) {
        try {
            // getResult throws ApiException when the check failed; the returned response is not
            // used.
            LocationSettingsResponse response = task.getResult(ApiException.class);
        } catch (ApiException e) {
            // Only RESOLUTION_REQUIRED failures are acted on; a failed cast or a failed intent
            // send is ignored, and other status codes do nothing.
            if (e.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    ((ResolvableApiException) e).startResolutionForResult(activity, 100);
                } catch (IntentSender.SendIntentException | ClassCastException ignored) {
                }
            }
        }
    }
}
