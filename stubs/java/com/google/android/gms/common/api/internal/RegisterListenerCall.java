// Stand-in for Google Play services' register-listener call runner (it has no public name): run on the connected
// client (the device's LocationManager), it registers the bundle's listener.
package com.google.android.gms.common.api.internal;

import android.location.LocationManager;

import app.connection.RegistrationBundle;
import app.tasks.TaskSource;

public class RegisterListenerCall {
    public final RegistrationBundle bundle;
    public final TaskSource<Void> source;

    public RegisterListenerCall(RegistrationBundle bundle, TaskSource<Void> source) {
        this.bundle = bundle;
        this.source = source;
    }

    public void run(LocationManager client) {
        bundle.register.registerListener(client, source);
    }
}
