/*
 * Robolectric tests of SplashActivity's start-up paths. They vary the stored place, the location
 * permission, GPS and connectivity. setUp pins the zone to Asia/Dhaka, marks the intro seen and
 * turns GPS on, and PlaceGeocoder answers every lookup with one Dhaka address in country BD.
 * openedMainScreen follows the splash into MainActivity and checks that Home is shown. A BD place,
 * stored or geocoded, ends with the language set to bn.
 */
package com.mivirel.ummahnetwork.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import androidx.navigation.Navigation;

import com.mivirel.ummahnetwork.R;
import com.mivirel.ummahnetwork.ui.home.HomeFragment;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.support.LocaleHelper;
import app.support.Prefs;

/** The start: SplashActivity with and without a stored place, online and offline, GPS on and off. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SplashActivityTest.PlaceGeocoder.class)
public class SplashActivityTest {

    /** The geocoder's answer for every fix (also the start's). */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        @Implementation
        protected static boolean isPresent() {
            // Reporting the geocoder as present lets the app use it for the fix.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            // A new one-address list on every call, with address line and country code set.
            Address address = new Address(Locale.ENGLISH);
            address.setAddressLine(0, "Dhaka, Bangladesh");
            address.setCountryCode("BD");
            return Collections.singletonList(address);
        }
    }

    private Application app;
    private TimeZone savedZone;

    @Before
    public void setUp() {
        // the device is in Bangladesh, like the places
        savedZone = TimeZone.getDefault();
        // The default zone is JVM-wide, so the original is kept and restored in tearDown.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Dhaka"));
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit().putBoolean("isIntroOpnend", true).commit();
        gps(true);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    private void gps(boolean on) {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the splash opened, launched in turn: the main screen with Home. */
    private MainActivity openedMainScreen(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The splash must have started MainActivity and finished itself; the same intent is then
        // used to launch MainActivity.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        assertEquals(R.id.nav_home, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        // homeFragment is set once Home is the current destination.
        assertTrue(main.homeFragment instanceof HomeFragment);
        return main;
    }

    @Test
    public void storedPlaceOpensTheMainScreenAtOnce() {
        // A stored place with country BD skips the location request entirely.
        Prefs.putPref(app, "lat", "23.81");
        Prefs.putPref(app, "lon", "90.41");
        Prefs.putPref(app, "country", "BD");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The language is already bn right after setup, before any idling.
        assertEquals("bn", LocaleHelper.getLanguage(app));
        MainActivity main = openedMainScreen(splash);
        String bnHome = LocaleHelper.setLocale(app, "bn").getResources().getString(R.string.menu_home);
        // Bengali and default Home titles differ, so the toolbar check cannot pass on the
        // untranslated string.
        assertNotEquals(app.getString(R.string.menu_home), bnHome);
        assertEquals(bnHome, main.toolbar.getTitle().toString());
    }

    @Test
    public void withoutPlaceAsksPermissionThenStoresTheFix() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // With no place stored, the splash asks for fine location with request code 1.
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission is granted in the shadow first, then the callback is invoked directly,
        // since Robolectric does not deliver permission results on its own.
        splash.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.81);
        fix.setLongitude(90.41);
        fix.setTime(System.currentTimeMillis());
        // The fix reaches the GPS listener registered after the grant, and the geocoder then
        // resolves it to the Dhaka address.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();

        assertEquals("23.81", Prefs.getPref(app, "lat"));
        assertEquals("90.41", Prefs.getPref(app, "lon"));
        assertEquals("Dhaka, Bangladesh", Prefs.getPref(app, "address"));
        // The geocoded country BD is what turns the language to bn.
        assertEquals("bn", LocaleHelper.getLanguage(app));
        openedMainScreen(splash);
    }

    @Test
    public void gpsOffAsksTheSettingsUntilGranted() {
        gps(false);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        ShadowActivity shadow = shadowOf(splash);
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // The settings screen is opened for a result with request code 100.
        assertEquals(100, settings.requestCode);

        // refused: asked again
        shadow.receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        idle();
        // A cancelled result with GPS still off opens the settings screen again.
        assertNotNull(shadow.getNextStartedActivityForResult());

        gps(true);
        // With GPS on, the OK result lets the splash register exactly one GPS update listener.
        shadow.receiveResult(settings.intent, Activity.RESULT_OK, null);
        idle();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        assertEquals(1, shadowOf(manager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
    }

    @Test
    public void offlineShowsTheNoInternetDialog() {
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Both Wi-Fi and mobile are reported disconnected, so the app sees no network at all.
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            connectivity.setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // retry while still offline: a fresh dialog
        dialog.findViewById(R.id.retryButton).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // Retrying while still offline shows a new dialog instance, not the old one again.
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());
        again.findViewById(R.id.cancelButton).performClick();
        // Cancel on the no-internet dialog finishes the splash.
        assertTrue(splash.isFinishing());
    }
}
