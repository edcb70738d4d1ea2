/*
 * Relays an androidx Fragment's start, resume and stop to its own LifecycleCallbacks, each one
 * after the superclass handler. Registering and looking up named callbacks are handed to the same
 * registry.
 */
package app.connection;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * The lifecycle fragment of a FragmentActivity, added under the tag SupportLifecycleFragmentImpl.
 */
public class SupportLifecycleFragment extends Fragment implements LifecycleFragment {
    // One fragment per activity; weak on both sides so neither is kept alive by this cache.
    public static final WeakHashMap<FragmentActivity, WeakReference<SupportLifecycleFragment>> fragmentsByActivity =
            new WeakHashMap<>();

    /**
     * A per-fragment registry that remembers the last lifecycle event, so a callback added later
     * still catches up.
     */
    private final LifecycleCallbacks callbacks = new LifecycleCallbacks();

    @Override
    public void addCallback(String name, LifecycleCallback callback) {
        callbacks.add(name, callback);
    }

    @Override
    public <T extends LifecycleCallback> T getCallback(String name, Class<T> type) {
        return callbacks.get(name, type);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Calling super first lets the fragment finish its own start before the callbacks react.
        callbacks.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        callbacks.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        callbacks.onStop();
    }
}
