/*
 * Pairs a registration builder with the holder of a LocationUpdateCallback. registerListener hands
 * the client and a task source to the builder's register call, and clearListener clears the
 * holder. The feature list and auto-resolve flag passed to the constructor are not kept.
 */
package app.connection;

import android.location.LocationManager;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RegistrationMethods;

import app.location.LocationUpdateCallback;
import app.tasks.TaskSource;

/**
 * Registers the holder's listener by running the builder's register call.
 */
public class ListenerRegistration {
    public final RegistrationMethods.Builder<LocationManager, LocationUpdateCallback> builder;
    public final ListenerHolder<LocationUpdateCallback> holder;

    public ListenerRegistration(RegistrationMethods.Builder<LocationManager, LocationUpdateCallback> builder,
                                ListenerHolder<LocationUpdateCallback> holder, Feature[] features, boolean autoResolveMissingFeatures) {
        this.builder = builder;
        this.holder = holder;
    }

    public void registerListener(LocationManager client, TaskSource<Void> source) {
        builder.registerCall.accept(client, source);
    }

    public void clearListener() {
        holder.clear();
    }
}
