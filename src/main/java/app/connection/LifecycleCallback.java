package app.connection;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Hears the start, resume and stop of the activity whose LifecycleFragment it is registered with,
 * and the failures of the connections it looks after.
 */
public abstract class LifecycleCallback {
    public final LifecycleFragment fragment;
    public final GoogleApiAvailability availability;
    // True between the activity's start and stop.
    public volatile boolean started;

    public LifecycleCallback(LifecycleFragment fragment, GoogleApiAvailability availability) {
        this.fragment = fragment;
        this.availability = availability;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public abstract void onFailure(ConnectionResult result, int errorCode);
}
