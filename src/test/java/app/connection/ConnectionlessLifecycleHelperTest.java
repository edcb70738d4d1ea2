/*
 * Checks that ConnectionlessLifecycleHelper.attach hangs a lifecycle fragment on the activity, a
 * support one on a FragmentActivity and a framework one on a plain Activity. The helper it holds
 * registers itself and its api keys with GoogleApiManager while the activity is started and clears
 * them on stop.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.location.LocationServices;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectionlessLifecycleHelperTest {

    /**
     * Built with null options; a second key made the same way counts as equal.
     */
    private static final ApiKey<Api.ApiOptions.NoOptions> KEY = new ApiKey<>(LocationServices.API, null);

    @Test
    public void attachesToAnActivityAndRegistersWithTheManagerOnStart() {
        // Only created, not started, so the first checks run before onStart.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        FragmentActivity activity = controller.get();
        GoogleApiManager manager = GoogleApiManager.getInstance(activity);

        ConnectionlessLifecycleHelper.attach(activity, manager, KEY);
        // Idling the main looper lets the fragment transaction commit before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        SupportLifecycleFragment fragment = (SupportLifecycleFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("SupportLifecycleFragmentImpl");
        ConnectionlessLifecycleHelper helper = fragment.getCallback("ConnectionlessLifecycleHelper", ConnectionlessLifecycleHelper.class);
        assertNotNull(helper);
        // Registration with the manager is already in place after attach, before the activity
        // starts.
        assertSame(helper, manager.lifecycleHelper);
        assertEquals(Collections.singleton(KEY), manager.helperApiKeys);

        // a second attach reuses the fragment and its helper; an equal key is kept once
        ConnectionlessLifecycleHelper.attach(activity, manager, new ApiKey<>(LocationServices.API, null));
        assertEquals(1, helper.pendingApiKeys.size());

        controller.start();
        assertTrue(helper.started);
        controller.resume().pause().stop();
        // Stopping clears both the helper's started flag and the manager's helper and keys.
        assertFalse(helper.started);
        assertNull(manager.lifecycleHelper);
        assertTrue(manager.helperApiKeys.isEmpty());

        controller.start();
        // A later start registers the same helper and key again.
        assertSame(helper, manager.lifecycleHelper);
        assertEquals(Collections.singleton(KEY), manager.helperApiKeys);
    }

    @Test
    public void aPlainActivityGetsAFrameworkLifecycleFragment() {
        // setup() leaves the activity resumed before attach, unlike the first test.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        GoogleApiManager manager = GoogleApiManager.getInstance(activity);

        ConnectionlessLifecycleHelper.attach(activity, manager, KEY);
        shadowOf(Looper.getMainLooper()).idle();
        // The framework fragment manager and the tag LifecycleFragmentImpl, not the support ones.
        FragmentLifecycleFragment fragment = (FragmentLifecycleFragment) activity.getFragmentManager()
                .findFragmentByTag("LifecycleFragmentImpl");
        ConnectionlessLifecycleHelper helper = fragment.getCallback("ConnectionlessLifecycleHelper", ConnectionlessLifecycleHelper.class);
        // the fragment joins the resumed activity and starts its helper
        assertTrue(helper.started);
        assertSame(helper, manager.lifecycleHelper);

        // Pausing and stopping unregisters the helper from the manager.
        controller.pause().stop();
        assertNull(manager.lifecycleHelper);
    }
}
