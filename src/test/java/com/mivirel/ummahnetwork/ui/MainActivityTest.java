/*
 * Robolectric tests of MainActivity's shell: drawer navigation with localized titles, up and back,
 * the first-run intro, the compass's sensor listener and the in-app update flow. setUp pins the
 * default zone to one where it is 13:xx now and stores a place on that zone's meridian plus the
 * intro flag, so every launch lands on Home; tearDown restores the zone. select opens the drawer,
 * steps its slide with settle, fires a menu item and settles again. nav and shown then give the
 * current destination and the fragment on screen. Idling here advances the clock by fixed amounts,
 * so delayed work inside those windows runs.
 */
package com.mivirel.ummahnetwork.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.mivirel.ummahnetwork.R;
import com.mivirel.ummahnetwork.ui.about.AboutFragment;
import com.mivirel.ummahnetwork.ui.compass.CompassFragment;
import com.mivirel.ummahnetwork.ui.feedback.FeedbackFragment;
import com.mivirel.ummahnetwork.ui.hadith.HadithFragment;
import com.mivirel.ummahnetwork.ui.home.HomeFragment;
import com.mivirel.ummahnetwork.ui.quran.QuranFragment;
import com.mivirel.ummahnetwork.ui.ramadan.RamadanFragment;
import com.mivirel.ummahnetwork.ui.setting.SettingFragment;
import com.mivirel.ummahnetwork.ui.tasbih.TasbihFragment;

import java.time.Duration;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;

import app.support.LocaleHelper;
import app.support.Prefs;
import standin.HadithApiServer;
import standin.QuranApiServer;

/** The main shell: drawer navigation with localized titles, up, the intro, the compass and the in-app update. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Application app;
    /**
     * zoneForLocalHour changes the JVM-wide default zone, so the original is kept here and
     * restored after each test.
     */
    private TimeZone savedZone;

    @Before
    public void setUp() {
        savedZone = TimeZone.getDefault();
        // local 13:xx with the place on the zone's meridian: Home's Dhuhr countdown runs on past the test's idling
        int offset = Drawer.zoneForLocalHour(13);
        app = RuntimeEnvironment.getApplication();
        Prefs.putPref(app, "lat", "23.81");
        // Longitude is the offset times 15 degrees, e.g. offset 6 gives 90.0, which puts the place
        // on the zone's meridian.
        Prefs.putPref(app, "lon", String.valueOf(offset * 15.0));
        Prefs.putPref(app, "address", "Dhaka, Bangladesh");
        introSeen(true);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    private void introSeen(boolean seen) {
        // commit writes synchronously, so the flag is in place before the next launch reads it.
        app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit().putBoolean("isIntroOpnend", seen).commit();
    }

    private static void idle() {
        // Advances the looper clock by two seconds and runs every task due within it, including
        // delayed posts that a plain idle would leave waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Runs the drawer's slide to its end (the slide moves on each draw, which Robolectric does not do itself). */
    private static void settle(MainActivity activity) {
        // 60 frames of 16 ms is about one simulated second. Each computeScroll moves the slide one
        // step, so the drawer reaches its end by the last frame.
        for (int frame = 0; frame < 60; frame++) {
            activity.drawerLayout.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static NavController nav(MainActivity activity) {
        // Resolves the controller from the nav host view inside the activity.
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void select(MainActivity activity, int itemId) {
        // The drawer is fully open before the item fires, as it would be for a real tap; the
        // second settle lets it close again.
        activity.drawerLayout.openDrawer(GravityCompat.START);
        settle(activity);
        activity.navMenu.performIdentifierAction(itemId, 0);
        settle(activity);
    }

    @Test
    public void drawerItemsOpenTheirScreensTitledInTheChosenLanguage() throws Exception {
        // The Quran and Hadith screens are opened below, so their local servers are started and
        // their base URLs set as system properties before launch.
        QuranApiServer quran = QuranApiServer.start();
        HadithApiServer hadith = HadithApiServer.start();
        System.setProperty("quran.base.url", quran.baseUrl());
        System.setProperty("hadith.base.url", hadith.baseUrl());
        // Storing bn before launch makes the activity start in Bengali.
        LocaleHelper.setLocale(app, "bn");
        MainActivity activity = launch();
        // bn is already the stored language, so this call only supplies Bengali resources to
        // compare titles against.
        Resources bn = LocaleHelper.setLocale(app, "bn").getResources();
        // Each row is a menu id and its title string; screens lists the expected fragment class at
        // the same index. Home comes last, so the loop ends back where it started.
        int[][] items = {{R.id.nav_compass, R.string.menu_compass}, {R.id.nav_quran, R.string.menu_quran},
                {R.id.nav_hadith, R.string.menu_hadith}, {R.id.nav_tasbih, R.string.menu_tasbih},
                {R.id.nav_setting, R.string.menu_setting}, {R.id.nav_feedback, R.string.menu_feedback},
                {R.id.nav_about, R.string.menu_about}, {R.id.nav_home, R.string.menu_home}};
        Class<?>[] screens = {CompassFragment.class, QuranFragment.class, HadithFragment.class, TasbihFragment.class,
                SettingFragment.class, FeedbackFragment.class, AboutFragment.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            select(activity, items[i][0]);
            assertEquals(items[i][0], nav(activity).getCurrentDestination().getId());
            assertTrue(screens[i].isInstance(shown(activity)));
            // Both the toolbar title and the menu item's title must be the Bengali string.
            assertEquals(bn.getString(items[i][1]), activity.toolbar.getTitle().toString());
            assertEquals(bn.getString(items[i][1]), activity.navMenu.findItem(items[i][0]).getTitle().toString());
            assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        }
        // Bengali and default titles differ, so the checks above could not pass on untranslated
        // strings.
        assertNotEquals(app.getString(R.string.menu_compass), bn.getString(R.string.menu_compass));
        quran.stop();
        hadith.stop();
    }

    @Test
    public void ramadanItemNavigatesOnlyOnceTheDrawerHasClosed() {
        MainActivity activity = launch();
        activity.drawerLayout.openDrawer(GravityCompat.START);
        settle(activity);
        // The item fires while the drawer is still open and before settling, so navigation is
        // deferred: ramadanPending is set and Home stays current.
        activity.navMenu.performIdentifierAction(R.id.nav_ramadan, 0);
        assertTrue(activity.ramadanPending);
        assertEquals(R.id.nav_home, nav(activity).getCurrentDestination().getId());
        // Once the slide finishes and the drawer is closed, the pending navigation runs and the
        // flag is cleared.
        settle(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.ramadanPending);
        assertEquals(R.id.nav_ramadan, nav(activity).getCurrentDestination().getId());
        assertTrue(shown(activity) instanceof RamadanFragment);
    }

    @Test
    public void upOpensTheDrawerOnHomeAndGoesBackElsewhere() {
        MainActivity activity = launch();
        // On Home, up returns true and opens the drawer instead of navigating.
        assertTrue(activity.onSupportNavigateUp());
        settle(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        // back closes the drawer and stays
        activity.onBackPressed();
        settle(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Back with the drawer open only closes the drawer; the activity is not finishing.
        assertFalse(activity.isFinishing());

        select(activity, R.id.nav_compass);
        // On any other screen, up returns to Home and leaves the drawer closed.
        assertTrue(activity.onSupportNavigateUp());
        settle(activity);
        assertEquals(R.id.nav_home, nav(activity).getCurrentDestination().getId());
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void introShowsOnFirstRunAndGetStartedStoresTheFlag() {
        // Clearing the flag before launch makes MainActivity show the intro dialog under the tag
        // "fragment_intro".
        introSeen(false);
        MainActivity activity = launch();
        DialogFragment intro = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_intro");
        assertTrue(intro.getDialog().isShowing());
        // Not cancelable, so only its buttons can dismiss it.
        assertFalse(intro.isCancelable());
        View view = intro.getView();
        TextView title = view.findViewById(R.id.intro_title);
        assertEquals(app.getString(R.string.sync_location), title.getText().toString());

        View getStarted = view.findViewById(R.id.btn_get_started);
        // Three Next clicks go from page 1 to page 4. Get Started is invisible on the first three
        // pages, and on the last it appears while Skip is hidden.
        for (int page = 1; page < 4; page++) {
            assertEquals(View.INVISIBLE, getStarted.getVisibility());
            view.findViewById(R.id.btn_next).performClick();
            idle();
        }
        assertEquals(View.VISIBLE, getStarted.getVisibility());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.tv_skip).getVisibility());
        getStarted.performClick();
        idle();
        // Get Started stores the flag as true and removes the dialog fragment.
        assertTrue(app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getBoolean("isIntroOpnend", false));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("fragment_intro"));

        // the next start shows no intro
        assertNull(launch().getSupportFragmentManager().findFragmentByTag("fragment_intro"));
    }

    @Test
    public void sensorEventsTurnTheCompass() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The sensors are added before launch so the compass finds them when it registers.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetic);
        MainActivity activity = launch();
        select(activity, R.id.nav_compass);
        CompassFragment compass = (CompassFragment) shown(activity);
        // The compass fragment itself is registered as the sensor listener while shown.
        assertTrue(shadowOf(sensors).hasListener(compass));

        // lying flat, magnetic north to the device's left: the device heads east
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0f, 0f, 9.81f}).build());
        // Gravity along z means the device lies flat, and the field's x component is negative,
        // toward the device's left. The result is a 90° heading, shown as text, with the dial
        // image rotated the opposite way to −90°.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetic, new float[]{-30f, 0f, -40f}).build());
        assertEquals(-90f, compass.binding.compassImage.getRotation(), 0.5f);
        assertEquals("90°", compass.binding.showText.getText().toString());

        select(activity, R.id.nav_home);
        // Leaving the compass unregisters it from the sensor manager.
        assertFalse(shadowOf(sensors).hasListener(compass));
    }

    @Test
    public void availableUpdateReachesTheRestartSnackbar() {
        AppUpdateManager updates = AppUpdateManagerFactory.create(app);
        updates.setUpdateAvailable(2);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult flow = shadow.getNextStartedActivityForResult();
        // Starting the update flow opens a screen for a result, using the activity's
        // updateRequestCode.
        assertEquals(activity.updateRequestCode, flow.requestCode);

        // the Play Store's page covers the app until the user accepts the update
        controller.pause().stop().restart();
        // The result is delivered after restart and before resume, matching Android's order of
        // onActivityResult before onResume.
        shadow.receiveResult(flow.intent, Activity.RESULT_OK, null);
        controller.resume();
        idle();
        assertTrue(activity.progressDialog.isShowing());
        // 512 of 1024 bytes is 50, shown on the bar and as "50%".
        updates.downloadProgress(512, 1024);
        assertEquals(50, activity.downloadProgressBar.getProgress());
        assertEquals("50%", activity.progressText.getText().toString());

        updates.downloadCompletes();
        idle();
        // Completing the download hides the progress dialog and shows a snackbar whose RESTART
        // action installs the update.
        assertFalse(activity.progressDialog.isShowing());
        TextView action = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("RESTART", action.getText().toString());
        action.performClick();
        idle();
        // installed: no update is left
        assertEquals(UpdateAvailability.UPDATE_NOT_AVAILABLE, availability(updates));
    }

    /**
     * The one-element array lets the lambda hand back a value. With Runnable::run the listener
     * runs as soon as the task completes, so an already completed task sets the value before
     * return; otherwise the array's initial 0 is returned.
     */
    private static int availability(AppUpdateManager updates) {
        int[] result = new int[1];
        updates.getAppUpdateInfo().addOnSuccessListener(Runnable::run, info -> result[0] = info.updateAvailability());
        return result[0];
    }
}
