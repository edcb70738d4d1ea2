package app.connection;

import android.location.LocationManager;

import com.google.android.gms.common.api.internal.n_2;

import app.location.LocationUpdateCallback;

/**
 * What registering a listener needs: how to register it, how to unregister it, and what to run when the
 * connection is suspended.
 */
public class RegistrationBundle {
    public final ListenerRegistration register;
    public final n_2<LocationManager, LocationUpdateCallback> unregister;
    public final Runnable onConnectionSuspended;

    public RegistrationBundle(ListenerRegistration register, n_2<LocationManager, LocationUpdateCallback> unregister, Runnable onConnectionSuspended) {
        this.register = register;
        this.unregister = unregister;
        this.onConnectionSuspended = onConnectionSuspended;
    }
}
