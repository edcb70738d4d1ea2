/*
 * Registers a device LocationListener with the LocationManager and wraps each Location it receives
 * into a one-element LocationResult, which reaches the callback through the ListenerHolder. Of the
 * constructor arguments, only the request, the holder and the removal call are kept.
 */
package app.location;

import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.location.LocationResult;

import java.util.Collections;

import app.internal.UpdateRequest;
import app.tasks.TaskSource;

/**
 * Starts GPS updates on the device; each fix goes to the callback through its holder.
 */
public class RequestUpdatesCall implements RemoteCall<LocationManager, TaskSource<Void>> {
    public final RemoveUpdatesCall removeCall;
    public final UpdateRequest updateRequest;
    public final ListenerHolder<LocationUpdateCallback> holder;

    public RequestUpdatesCall(LocationClient client, RemoveUpdatesCall removeCall, LocationUpdateCallback callback,
                              Runnable removedCallback, UpdateRequest updateRequest, ListenerHolder<LocationUpdateCallback> holder) {
        this.removeCall = removeCall;
        this.updateRequest = updateRequest;
        this.holder = holder;
    }

    @Override
    public void accept(LocationManager locationManager, TaskSource<Void> source) {
        LocationListener deviceListener = location -> holder.notifyListener(
                listener -> listener.onLocationResult(LocationResult.create(Collections.singletonList(location))));
        // Stored before registering, so the paired RemoveUpdatesCall can unregister this exact
        // listener.
        removeCall.deviceListener = deviceListener;
        // The minimum time is the request's interval in milliseconds and the minimum distance is
        // 0, so fixes arrive even while the device stays still. The main looper delivers them on
        // the main thread.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, updateRequest.request.getInterval(), 0f,
                deviceListener, Looper.getMainLooper());
        source.setResult(null);
    }
}
