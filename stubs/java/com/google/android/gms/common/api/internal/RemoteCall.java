// Stand-in for Google Play services' com.google.android.gms.common.api.internal.RemoteCall: one call made on the
// connected client (here the device's LocationManager), completing the given task source.
package com.google.android.gms.common.api.internal;

public interface RemoteCall<T, U> {
    void accept(T client, U source);
}
