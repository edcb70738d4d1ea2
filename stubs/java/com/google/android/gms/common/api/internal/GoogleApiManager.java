// Stand-in for Google Play services' com.google.android.gms.common.api.internal.GoogleApiManager (the app also
// calls it b_2). Its handler k runs on the main looper; the client it runs calls on is the device's
// LocationManager. Message 8 registers a listener (a QueuedApiCall), message 13 unregisters the listener of a
// ListenerHolder.ListenerKey. f is the sign-out count.
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.connection.QueuedApiCall;
import app.connection.RegistrationBundle;
import app.tasks.TaskSource;

public class GoogleApiManager implements Handler.Callback {
    private static GoogleApiManager instance;

    public final Handler k = new Handler(Looper.getMainLooper(), this);
    public final AtomicInteger f = new AtomicInteger(1);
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
        if (instance == null || instance.context != appContext) {
            instance = new GoogleApiManager(appContext);
        }
        return instance;
    }

    @Override
    public boolean handleMessage(Message msg) {
        LocationManager client = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        switch (msg.what) {
            case 8:
                QueuedApiCall call = (QueuedApiCall) msg.obj;
                registrations.put(call.apiCall.bundle.register.holder.c, call.apiCall.bundle);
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
