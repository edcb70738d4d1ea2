// Stand-in for Google Play services' unregister-listener method that RegistrationMethods.Builder builds (it has
// no public name; the app calls it n_2): unregistering runs the builder's unregister call.
package com.google.android.gms.common.api.internal;

import app.tasks.TaskSource;

public class n_2<A, L> {
    public final RegistrationMethods.Builder<A, L> builder;

    public n_2(RegistrationMethods.Builder<A, L> builder, ListenerHolder.ListenerKey<L> key) {
        this.builder = builder;
    }

    public void unregisterListener(A client, TaskSource<Boolean> source) {
        builder.b.accept(client, source);
    }
}
