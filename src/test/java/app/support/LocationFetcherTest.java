/*
 * Drives LocationFetcher against Robolectric's location manager and a Geocoder shadow. Each test
 * grants a permission or withholds it, calls requestLocation, feeds a GPS fix and idles the main
 * looper. It then checks what reached Prefs, how often the callback ran, the progress bar's
 * visibility and which update listeners remain. AddressGeocoder's static list decides whether a
 * fix resolves to an address, and setUp replaces it before every test so addresses from one test
 * don't reach the next.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationFetcherTest.AddressGeocoder.class)
public class LocationFetcherTest {

    /** Geocoder shadow answering every lookup with the test's addresses. */
    @Implements(Geocoder.class)
    public static class AddressGeocoder {
        /**
         * Static so the shadow Robolectric creates and the test share one list; while it is empty
         * every lookup returns no addresses.
         */
        static List<Address> addresses = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    private Application context;
    private ShadowLocationManager locationManager;
    private ProgressBar progressBar;
    /**
     * Incremented by the callback lambda given to LocationFetcher, so it counts how many times a
     * fix was accepted.
     */
    private int found;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        locationManager = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        // The GPS provider must be enabled for requestLocation to register on it; the permission
        // is the other condition, as the last test shows.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        progressBar = new ProgressBar(context);
        // Starts hidden, so a VISIBLE bar afterwards proves that requestLocation showed it.
        progressBar.setVisibility(View.GONE);
        AddressGeocoder.addresses = new ArrayList<>();
    }

    private void requestLocation() {
        new LocationFetcher(context, progressBar, () -> found++).requestLocation();
        // Idles so that work posted during the request has run before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void deliverFix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        // Delivers the fix to the listeners registered on the shadow manager; the idle that
        // follows runs the fetcher's callbacks on the main thread.
        locationManager.simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fixWithAddressIsStoredAndEndsTheRequest() {
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "Road 12, Dhanmondi, Dhaka");
        address.setCountryCode("BD");
        AddressGeocoder.addresses.add(address);
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        requestLocation();
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        // Exactly one listener is registered on GPS while the request is open.
        assertEquals(1, locationManager.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        deliverFix(23.75, 90.375);

        assertEquals("23.75", Prefs.getPref(context, "lat"));
        assertEquals("90.375", Prefs.getPref(context, "lon"));
        assertEquals("Road 12, Dhanmondi, Dhaka", Prefs.getPref(context, "address"));
        assertEquals("BD", Prefs.getPref(context, "country"));
        assertEquals(1, found);
        assertEquals(View.GONE, progressBar.getVisibility());
        // the first delivery removes the updates
        assertTrue(locationManager.getLocationUpdateListeners().isEmpty());
        // A second fix after removal reaches no listener: lat stays 23.75 and found stays 1.
        deliverFix(24.0, 91.0);
        assertEquals("23.75", Prefs.getPref(context, "lat"));
        assertEquals(1, found);
    }

    @Test
    public void emptyAddressLeavesPrefsAlone() {
        // Seeds lat so the test can show that a fix with no address overwrites nothing.
        Prefs.putPref(context, "lat", "1.5");
        // Only coarse permission is granted, yet the fix is delivered (the toast appears), so
        // coarse permission alone is enough for the request.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);

        requestLocation();
        deliverFix(23.75, 90.375);

        assertEquals("1.5", Prefs.getPref(context, "lat"));
        assertEquals("", Prefs.getPref(context, "address"));
        assertEquals(0, found);
        // On an empty address the bar stays visible and the updates are still removed.
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        assertEquals("Empty address or location!", ShadowToast.getTextOfLatestToast());
        assertTrue(locationManager.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void withoutPermissionNothingIsRequested() {
        // Without any permission the bar is still made visible, but no listener is registered and
        // the callback never runs.
        requestLocation();

        assertTrue(locationManager.getLocationUpdateListeners().isEmpty());
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        assertEquals(0, found);
    }
}
