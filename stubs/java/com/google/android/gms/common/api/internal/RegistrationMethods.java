// Stand-in for Google Play services' com.google.android.gms.common.api.internal.RegistrationMethods. The app fills
// its Builder through the fields a (register call), b (unregister call) and c (listener holder), as it calls them.
package com.google.android.gms.common.api.internal;

import app.tasks.TaskSource;

public class RegistrationMethods {

    public static class Builder<A, L> {
        public RemoteCall<A, TaskSource<Void>> a;
        public RemoteCall<A, TaskSource<Boolean>> b;
        public ListenerHolder<L> c;

        public Builder(Void unused) {
        }
    }
}
