package app.location;

import android.location.LocationListener;
import android.location.LocationManager;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;

import app.tasks.TaskSource;

/**
 * Stops the device updates that the matching RequestUpdatesCall started.
 */
public class RemoveUpdatesCall implements RemoteCall<LocationManager, TaskSource<Boolean>> {
    public final LocationClient client;
    public final ListenerHolder<LocationUpdateCallback> holder;
    /**
     * Set by RequestUpdatesCall once the device delivers to it.
     */
    public LocationListener deviceListener;

    public RemoveUpdatesCall(LocationClient client, ListenerHolder<LocationUpdateCallback> holder) {
        this.client = client;
        this.holder = holder;
    }

    @Override
    public void accept(LocationManager locationManager, TaskSource<Boolean> source) {
        boolean removed = deviceListener != null;
        if (removed) {
            locationManager.removeUpdates(deviceListener);
            deviceListener = null;
        }
        source.setResult(removed);
    }
}
