/*
 * Holds a single RegisterListenerCall in a final field; nothing else passed to the constructor is
 * kept.
 */
package app.connection;

import com.google.android.gms.common.api.internal.RegisterListenerCall;

import app.location.LocationClient;

/**
 * A call queued on the API manager's handler (the sign-out count it was made under and its client are not
 * needed here).
 */
public class QueuedApiCall {
    public final RegisterListenerCall apiCall;

    public QueuedApiCall(RegisterListenerCall apiCall, int signOutCount, LocationClient client) {
        this.apiCall = apiCall;
    }
}
