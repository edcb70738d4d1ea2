// Stand-in for Google Play services' com.google.android.gms.common.api.internal.GoogleApiManager (the first
// commit also named it b_2). Its handler runs on the main looper; the client it runs calls on is the device's
// LocationManager. Message 8 registers a listener (a QueuedApiCall), message 13 unregisters the listener of a
// ListenerHolder.ListenerKey.
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import app.connection.ApiKey;
import app.connection.ConnectionlessLifecycleHelper;
import app.connection.QueuedApiCall;
import app.connection.RegistrationBundle;
import app.tasks.TaskSource;

public class GoogleApiManager implements Handler.Callback {
    private static GoogleApiManager instance;

    /**
     * Play services runs this handler on its own HandlerThread; here messages wait for the main
     * looper.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    public final AtomicInteger signOutCount = new AtomicInteger(1);
    // The connectionless helper registered by registerLifecycleHelper (an activity's) and its API keys, both
    // guarded by lock; the helper clears them on stop.
    public static final Object lock = new Object();
    public ConnectionlessLifecycleHelper lifecycleHelper;
    public final Set<ApiKey<?>> helperApiKeys = new HashSet<>();
    private final Context context;
    private final Map<ListenerHolder.ListenerKey<?>, RegistrationBundle> registrations = new HashMap<>();

    private GoogleApiManager(Context context) {
        this.context = context;
    }

    /**
     * One manager per application.
     */
    public static synchronized GoogleApiManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // A different application context replaces the manager here; Play services keeps its first
        // instance.
        if (instance == null || instance.context != appContext) {
            instance = new GoogleApiManager(appContext);
        }
        return instance;
    }

    /**
     * Makes helper the registered one (replacing another and its keys) and adds its pending API keys.
     */
    public final void registerLifecycleHelper(ConnectionlessLifecycleHelper helper) {
        synchronized (lock) {
            if (lifecycleHelper != helper) {
                lifecycleHelper = helper;
                helperApiKeys.clear();
            }
            helperApiKeys.addAll(helper.pendingApiKeys);
        }
    }

    /**
     * Whether a connection failure was put before the user to resolve. This stand-in has no Play services
     * screen to show, so it never is, and the caller posts it to the handler as message 5.
     */
    public final boolean showErrorNotification(ConnectionResult result, int errorCode) {
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        LocationManager client = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        switch (msg.what) {
            case 8:
                QueuedApiCall call = (QueuedApiCall) msg.obj;
                registrations.put(call.apiCall.bundle.register.holder.getListenerKey(), call.apiCall.bundle);
                call.apiCall.run(client);
                return true;
            case 13:
                RegistrationBundle registered = registrations.remove(msg.obj);
                if (registered != null) {
                    registered.unregister.unregisterListener(client, new TaskSource<>());
                    registered.register.clearListener();
                }
                return true;
            default:
                return false;
        }
    }
}
