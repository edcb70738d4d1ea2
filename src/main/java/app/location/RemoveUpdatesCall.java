/*
 * Undoes RequestUpdatesCall through the device listener that call leaves in deviceListener, and
 * reports through the TaskSource whether anything was removed.
 */
package app.location;

import android.location.LocationListener;
import android.location.LocationManager;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;

import app.tasks.TaskSource;

/**
 * Stops the device updates that the matching RequestUpdatesCall started; it needs neither the client nor
 * the holder it is made with.
 */
public class RemoveUpdatesCall implements RemoteCall<LocationManager, TaskSource<Boolean>> {
    /**
     * Set by RequestUpdatesCall once the device delivers to it.
     */
    public LocationListener deviceListener;

    public RemoveUpdatesCall(LocationClient client, ListenerHolder<LocationUpdateCallback> holder) {
    }

    @Override
    public void accept(LocationManager locationManager, TaskSource<Boolean> source) {
        // The result is true only while a listener is pending; a call before any request, or a
        // second call, reports false.
        boolean removed = deviceListener != null;
        if (removed) {
            locationManager.removeUpdates(deviceListener);
            // Cleared so that a repeated removal does not unregister again.
            deviceListener = null;
        }
        source.setResult(removed);
    }
}
