/*
 * Keeps named callbacks in a synchronized map and sends each lifecycle event to all of them after
 * recording it in state. add refuses duplicate names. If the fragment has already started, add
 * also posts a catch-up to the main thread that replays the events reached so far.
 */
package app.connection;

import android.os.Handler;
import android.os.Looper;

import app.collections.ArrayMap;

import java.util.Collections;
import java.util.Map;

/**
 * The callbacks of one lifecycle fragment by name, and how far the fragment's lifecycle has come,
 * so that a callback added late catches up.
 */
final class LifecycleCallbacks {
    /**
     * The values are ordered so that a >= comparison tells which events have already happened;
     * state starts at 0, before any of them.
     */
    private static final int STARTED = 2;
    private static final int RESUMED = 3;
    private static final int STOPPED = 4;

    private final Map<String, LifecycleCallback> callbacks =
            Collections.synchronizedMap(new ArrayMap<String, LifecycleCallback>());
    private volatile int state;

    void add(final String name, final LifecycleCallback callback) {
        if (callbacks.containsKey(name)) {
            throw new IllegalArgumentException("LifecycleCallback with tag " + name + " already added to this fragment.");
        }
        callbacks.put(name, callback);
        if (state >= STARTED) {
            // Posted, so the callback's constructor has finished before it hears of the lifecycle.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // state is read when the posted task runs, not when add was called. E.g. a
                    // callback added after stop hears onStart, onResume and onStop in that order.
                    if (state >= STARTED) {
                        callback.onStart();
                    }
                    if (state >= RESUMED) {
                        callback.onResume();
                    }
                    if (state >= STOPPED) {
                        callback.onStop();
                    }
                }
            });
        }
    }

    <T extends LifecycleCallback> T get(String name, Class<T> type) {
        // A missing entry casts to null, and a callback of another type throws ClassCastException.
        return type.cast(callbacks.get(name));
    }

    void onStart() {
        state = STARTED;
        for (LifecycleCallback callback : callbacks.values()) {
            callback.onStart();
        }
    }

    void onResume() {
        state = RESUMED;
        for (LifecycleCallback callback : callbacks.values()) {
            callback.onResume();
        }
    }

    void onStop() {
        state = STOPPED;
        for (LifecycleCallback callback : callbacks.values()) {
            callback.onStop();
        }
    }
}
