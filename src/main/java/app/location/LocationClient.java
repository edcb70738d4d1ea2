/*
 * Holds the API manager for the given context and queues requests to it. A removal is posted as
 * message 13 to the manager's handler, with a key built from the callback and its type's simple
 * name, so it runs later on that handler's thread and not inside the caller.
 */
package app.location;

import android.content.Context;

import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.ListenerHolder;

/**
 * The app's link to the location service; its calls run on the API manager's handler.
 */
public class LocationClient {
    public final GoogleApiManager apiManager;

    public LocationClient(Context context) {
        apiManager = GoogleApiManager.getInstance(context);
    }

    /**
     * Asks the manager to end the updates registered for this callback.
     */
    public void removeUpdates(LocationUpdateCallback callback) {
        ListenerHolder.ListenerKey<LocationUpdateCallback> key = new ListenerHolder.ListenerKey<>(callback, LocationUpdateCallback.class.getSimpleName());
        apiManager.handler.sendMessage(apiManager.handler.obtainMessage(13, key));
    }
}
