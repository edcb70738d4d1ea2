// Stand-in for Google Play services' com.google.android.gms.common.api.internal.RegistrationMethods. The app fills
// its Builder with the register call, the unregister call and the listener holder, which the registration reads.
package com.google.android.gms.common.api.internal;

import app.tasks.TaskSource;

public class RegistrationMethods {

    public static <A, L> Builder<A, L> builder() {
        return new Builder<>();
    }

    public static class Builder<A, L> {
        public RemoteCall<A, TaskSource<Void>> registerCall;
        public RemoteCall<A, TaskSource<Boolean>> unregisterCall;
        public ListenerHolder<L> holder;

        private Builder() {
        }

        public Builder<A, L> register(RemoteCall<A, TaskSource<Void>> registerCall) {
            this.registerCall = registerCall;
            return this;
        }

        public Builder<A, L> unregister(RemoteCall<A, TaskSource<Boolean>> unregisterCall) {
            this.unregisterCall = unregisterCall;
            return this;
        }

        public Builder<A, L> withHolder(ListenerHolder<L> holder) {
            this.holder = holder;
            return this;
        }
    }
}
