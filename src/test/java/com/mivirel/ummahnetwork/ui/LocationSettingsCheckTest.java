/*
 * Covers SplashActivity's return from the location settings screen. With fine permission but GPS
 * off, the splash opens the settings screen for a result. GPS is then switched on and a cancelled
 * result is delivered. The check must pass on the provider's state alone: no second settings
 * request, and no update listener left registered.
 */
package com.mivirel.ummahnetwork.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The settings check's success: GPS turned on while the settings screen was open. */
@RunWith(RobolectricTestRunner.class)
public class LocationSettingsCheckTest {

    @Test
    public void checkWithGpsOnSucceedsAndOpensNothingMore() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS starts off so the splash's first check fails and opens the settings screen.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(splash);
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());

        // GPS switched on there, then back: the check runs again and passes
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The result is RESULT_CANCELED even though GPS is now on. The provider state, not the
        // result code, decides the outcome, whereas a cancel with GPS still off asks again.
        shadow.receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        // Nothing else was started for a result after the check passed.
        assertNull(shadow.getNextStartedActivityForResult());
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
    }
}
