/*
 * Base type for named listeners on a LifecycleFragment. The three lifecycle hooks do nothing
 * unless overridden, while every subclass must implement onFailure.
 */
package app.connection;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Hears the start, resume and stop of the activity whose LifecycleFragment it is registered with,
 * and the failures of the connections it looks after. It keeps neither the fragment nor the availability
 * it is made with: no caller reads them.
 */
public abstract class LifecycleCallback {
    // True between the activity's start and stop.
    public volatile boolean started;

    public LifecycleCallback(LifecycleFragment fragment, GoogleApiAvailability availability) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public abstract void onFailure(ConnectionResult result, int errorCode);
}
