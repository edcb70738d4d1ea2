package app.connection;

import android.location.LocationManager;

import com.google.android.gms.common.api.internal.n_2;

import app.location.LocationUpdateCallback;

/**
 * What registering a listener needs: how to register it and how to unregister it (the runnable for a
 * suspended connection is not needed here: the device's LocationManager never suspends).
 */
public class RegistrationBundle {
    public final ListenerRegistration register;
    public final n_2<LocationManager, LocationUpdateCallback> unregister;

    public RegistrationBundle(ListenerRegistration register, n_2<LocationManager, LocationUpdateCallback> unregister, Runnable onConnectionSuspended) {
        this.register = register;
        this.unregister = unregister;
    }
}
