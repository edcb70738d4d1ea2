/*
 * Ties an activity to one headless lifecycle fragment and hangs a helper callback on it that
 * collects API keys and registers itself with the shared GoogleApiManager. attach finds or creates
 * the fragment, support or framework depending on the activity type, and caches it per activity
 * through a weak reference. It then reuses or creates the helper and adds the key. Start and
 * resume re-register the helper while keys are pending, and stop drops it from the manager under
 * the manager's lock.
 */
package app.connection;

import android.app.Activity;
import android.os.Handler;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.internal.GoogleApiManager;

import java.lang.ref.WeakReference;

public class ConnectionlessLifecycleHelper extends LifecycleCallback {
    public final GoogleApiManager apiManager;
    /**
     * Keys added by attach. A non-empty set is what makes onStart and onResume register the helper
     * again.
     */
    public final app.collections.ArraySet<ApiKey<?>> pendingApiKeys = new app.collections.ArraySet<>();

    public ConnectionlessLifecycleHelper(LifecycleFragment fragment, GoogleApiManager apiManager) {
        super(fragment, GoogleApiAvailability.getInstance());
        this.apiManager = apiManager;
        // Registering under this fixed name is what lets attach find the same helper later through
        // getCallback.
        fragment.addCallback("ConnectionlessLifecycleHelper", this);
    }

    public static void attach(Activity activity, GoogleApiManager apiManager, ApiKey<?> apiKey) {
        LifecycleFragment fragment;
        if (activity instanceof FragmentActivity) {
            FragmentActivity supportFragmentActivity = (FragmentActivity) activity;
            // The cached entry is tried first. A missing entry or a cleared weak reference falls
            // through to a search by tag.
            WeakReference<SupportLifecycleFragment> fragmentRef = SupportLifecycleFragment.fragmentsByActivity.get(supportFragmentActivity);
            if (fragmentRef == null || (fragment = fragmentRef.get()) == null) {
                SupportLifecycleFragment supportFragment;
                try {
                    // Any other fragment type stored under this tag fails the cast and is reported
                    // as an IllegalStateException.
                    supportFragment = (SupportLifecycleFragment) supportFragmentActivity.getSupportFragmentManager().findFragmentByTag("SupportLifecycleFragmentImpl");
                    fragment = supportFragment;
                } catch (ClassCastException e) {
                    throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl", e);
                }
                // A fragment that is being removed counts as absent, so a fresh one is added in
                // its place.
                if (fragment == null || supportFragment.isRemoving()) {
                    supportFragment = new SupportLifecycleFragment();
                    fragment = supportFragment;
                    FragmentManager fragmentManager = supportFragmentActivity.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(supportFragment, "SupportLifecycleFragmentImpl");
                    // Commits even after state has been saved, like
                    // commitAllowingStateLoss in the other branch.
                    transaction.commitAllowingStateLoss();
                }
                // Caches the chosen fragment so later attach calls for the same activity skip the
                // tag lookup.
                SupportLifecycleFragment.fragmentsByActivity.put(supportFragmentActivity, new WeakReference<>(supportFragment));
            }
        } else {
            // Same lookup for activities that are not FragmentActivity, using the framework
            // fragment manager and a different tag.
            WeakReference<FragmentLifecycleFragment> fragmentRef = FragmentLifecycleFragment.fragmentsByActivity.get(activity);
            if (fragmentRef == null || (fragment = fragmentRef.get()) == null) {
                FragmentLifecycleFragment lifecycleFragment;
                try {
                    lifecycleFragment = (FragmentLifecycleFragment) activity.getFragmentManager().findFragmentByTag("LifecycleFragmentImpl");
                    fragment = lifecycleFragment;
                } catch (ClassCastException e) {
                    throw new IllegalStateException("Fragment with tag LifecycleFragmentImpl is not a LifecycleFragmentImpl", e);
                }
                if (fragment == null || lifecycleFragment.isRemoving()) {
                    lifecycleFragment = new FragmentLifecycleFragment();
                    fragment = lifecycleFragment;
                    activity.getFragmentManager().beginTransaction().add(lifecycleFragment, "LifecycleFragmentImpl").commitAllowingStateLoss();
                }
                FragmentLifecycleFragment.fragmentsByActivity.put(activity, new WeakReference<>(lifecycleFragment));
            }
        }
        // Reuses the helper already on the fragment, so repeated attach calls gather their keys
        // into one set.
        ConnectionlessLifecycleHelper helper = fragment.getCallback("ConnectionlessLifecycleHelper", ConnectionlessLifecycleHelper.class);
        if (helper == null) {
            helper = new ConnectionlessLifecycleHelper(fragment, apiManager);
        }
        helper.pendingApiKeys.add(apiKey);
        // Registers at once, and onStart or onResume register again after a stop has cleared it.
        apiManager.registerLifecycleHelper(helper);
    }

    @Override
    public void onResume() {
        if (!pendingApiKeys.isEmpty()) {
            apiManager.registerLifecycleHelper(this);
        }
    }

    @Override
    public void onStart() {
        started = true;
        // Registration is repeated on each start because onStop removes this helper from the
        // manager.
        if (!pendingApiKeys.isEmpty()) {
            apiManager.registerLifecycleHelper(this);
        }
    }

    @Override
    public void onStop() {
        started = false;
        // Unregister this helper from the manager if it is still the registered one.
        synchronized (GoogleApiManager.lock) {
            // The check only clears when this helper is still the current one. A different helper
            // registered since then is left in place together with its keys.
            if (apiManager.lifecycleHelper == this) {
                apiManager.lifecycleHelper = null;
                apiManager.helperApiKeys.clear();
            }
        }
    }

    @Override
    public final void onFailure(ConnectionResult result, int errorCode) {
        GoogleApiManager apiManager = this.apiManager;
        // A false return means no notification was shown. The failure is then posted to the
        // manager's handler with what 5, the error code as arg1 and the result as obj.
        if (!apiManager.showErrorNotification(result, errorCode)) {
            Handler handler = apiManager.handler;
            handler.sendMessage(handler.obtainMessage(5, errorCode, 0, result));
        }
    }
}
