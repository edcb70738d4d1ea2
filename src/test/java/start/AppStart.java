/*
 * Walks the app from its launcher activity to its main screen inside one Robolectric test method,
 * printing each step to standard output. run first sets the API servers' URLs as system
 * properties, sets the Dhaka time zone and switches the GPS provider on. It then alternates
 * between acting and draining. start builds each activity and idles the main looper. idle is also
 * called after every permission result, location fix and click, so work those post has run before
 * the next step looks. print walks a view tree depth first and is used for the intro fragment and
 * the final activity's window.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.Arrays;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import com.mivirel.ummahnetwork.R;
import com.mivirel.ummahnetwork.ui.MainActivity;
import com.mivirel.ummahnetwork.ui.SplashActivityTest;

import standin.HadithApiServer;
import standin.QuranApiServer;

/**
 * The start (README, "Running the app"): runs the app in Robolectric on a device in Dhaka. It starts the
 * stand-in web API servers and points the app at them, launches the manifest's launcher activity, allows the
 * location permission, gives the device a GPS fix (and the geocoder its address, the splash test's), follows the app to its main
 * screen and prints what the screen shows. Not a test: the name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SplashActivityTest.PlaceGeocoder.class)
public class AppStart {

    /**
     * Latitude and longitude in degrees of the simulated GPS fix, printed once it is delivered.
     */
    static final double LAT = 23.81, LON = 90.41;

    private static void idle() {
        // idleFor runs the tasks queued on the paused main looper and moves its clock one second
        // ahead, so delayed posts due within that second run too; anything due later stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void run() throws Exception {
        QuranApiServer quran = QuranApiServer.start();
        HadithApiServer hadith = HadithApiServer.start();
        // The base URLs are set before any activity is launched, which is how the app is pointed
        // at these servers.
        System.setProperty("quran.base.url", quran.baseUrl());
        System.setProperty("hadith.base.url", hadith.baseUrl());
        // This changes the JVM default time zone for the rest of the run, matching the fix at LAT,
        // LON.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Dhaka"));
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With the GPS provider on, the SettingsClient check succeeds at once instead of failing
        // with a ResolvableApiException.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Everything after the servers start sits in this try, so the finally block stops both of
        // them even if a step throws.
        try {
            // This resolves the manifest's MAIN/LAUNCHER activity; a null result would throw
            // NullPointerException at getComponent.
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            System.out.println("Launching " + launcher.getComponent().getClassName());
            Activity activity = start(launcher);

            // Only the last request is examined; if the launcher asked for nothing, granting is
            // skipped.
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null) {
                System.out.println("Asked for " + Arrays.toString(request.requestedPermissions) + ": allowed");
                // Granting on the shadow application does not call the activity back, so the
                // result is delivered by hand; two requested permissions, for example, give {0,
                // 0}, PERMISSION_GRANTED being 0.
                shadowOf(app).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                idle();
            }
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(LAT);
            fix.setLongitude(LON);
            fix.setTime(System.currentTimeMillis());
            // The fix goes to listeners registered on this LocationManager. That includes any the
            // app added through GoogleApiManager, whose register calls run on the same service.
            shadowOf(locationManager).simulateLocation(fix);
            idle();
            System.out.println("GPS fix " + LAT + ", " + LON);

            // follow the activities the app opens
            Intent next;
            // Each started Intent is taken off the current activity's queue and launched in turn.
            // The loop stops when nothing is queued, or at an Intent without a component, such as
            // an implicit settings action.
            while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
                System.out.println("Opened " + next.getComponent().getClassName());
                activity = start(next);
            }
            // The cast throws ClassCastException if the last activity reached is not an
            // AppCompatActivity; a missing intro fragment just skips the block.
            Fragment intro = ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag("fragment_intro");
            if (intro != null) {
                System.out.println("\n== Intro (first run)");
                print(intro.getView(), "");
                intro.getView().findViewById(R.id.tv_skip).performClick();
                idle();
                intro.getView().findViewById(R.id.btn_get_started).performClick();
                idle();
            }
            System.out.println("\n== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView(), "");
            // navMenu is read straight from MainActivity, so the final activity must be one or the
            // cast throws.
            Menu drawer = ((MainActivity) activity).navMenu;
            System.out.println("\n== Drawer");
            for (int i = 0; i < drawer.size(); i++) {
                System.out.println("  " + drawer.getItem(i).getTitle());
            }
        } finally {
            quran.stop();
            hadith.stop();
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Building with the Intent makes getIntent() return it, and setup() takes the activity
        // from create to resume and visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Prints each shown text of the view tree, with the view's id. */
    private static void print(View view, String indent) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A view without an id has View.NO_ID, which is -1, so "-" is printed instead of
            // asking for its resource name.
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-";
            System.out.println("  " + id + ": " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
