// Stand-in for Google Play services' com.google.android.gms.common.internal.Objects. Only the member the app calls.
package com.google.android.gms.common.internal;

public final class Objects {
    private Objects() {
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
