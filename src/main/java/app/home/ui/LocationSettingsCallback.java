package app.home.ui;

import android.content.IntentSender;

import api.ApiException;
import api.ResolvableApiException;

import com.mivirel.ummahnetwork.ui.home.HomeFragment;

import location.LocationSettingsResponse;

import tasks.OnCompleteListener;
import tasks.Task;

public class LocationSettingsCallback implements OnCompleteListener<LocationSettingsResponse> {

    public final HomeFragment fragment;

    public LocationSettingsCallback(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void onComplete(Task<LocationSettingsResponse> task) {
        try {
            // getResult rethrows a failed settings check as ApiException; a successful result
            // needs no action.
            LocationSettingsResponse response = task.getResult(ApiException.class);
        } catch (ApiException e) {
            // Only this status code starts a resolution; every other failure is ignored.
            if (e.n.o == 6) {
                // Non-resolvable exceptions and send failures are swallowed; request code 100
                // identifies the returned result.
                try {
                    ((ResolvableApiException) e).startResolutionForResult(fragment.m(), 100);
                } catch (IntentSender.SendIntentException | ClassCastException ignored) {
                }
            }
        }
    }
}
