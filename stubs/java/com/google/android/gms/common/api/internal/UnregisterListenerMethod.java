// Stand-in for Google Play services' com.google.android.gms.common.api.internal.UnregisterListenerMethod, as
// RegistrationMethods.Builder builds it: unregistering runs the builder's unregister call.
package com.google.android.gms.common.api.internal;

import app.tasks.TaskSource;

public class UnregisterListenerMethod<A, L> {
    public final RegistrationMethods.Builder<A, L> builder;

    public UnregisterListenerMethod(RegistrationMethods.Builder<A, L> builder, ListenerHolder.ListenerKey<L> key) {
        // The key is dropped; Play services keeps it for getListenerKey().
        this.builder = builder;
    }

    public void unregisterListener(A client, TaskSource<Boolean> source) {
        builder.unregisterCall.accept(client, source);
    }
}
