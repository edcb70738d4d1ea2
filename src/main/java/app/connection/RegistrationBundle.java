/*
 * Groups a listener registration with the method that unregisters it, both final and set once in
 * the constructor.
 */
package app.connection;

import android.location.LocationManager;

import com.google.android.gms.common.api.internal.UnregisterListenerMethod;

import app.location.LocationUpdateCallback;

/**
 * What registering a listener needs: how to register it and how to unregister it (the runnable for a
 * suspended connection is not needed here: the device's LocationManager never suspends).
 */
public class RegistrationBundle {
    public final ListenerRegistration register;
    public final UnregisterListenerMethod<LocationManager, LocationUpdateCallback> unregister;

    public RegistrationBundle(ListenerRegistration register, UnregisterListenerMethod<LocationManager, LocationUpdateCallback> unregister, Runnable onConnectionSuspended) {
        this.register = register;
        this.unregister = unregister;
    }
}
