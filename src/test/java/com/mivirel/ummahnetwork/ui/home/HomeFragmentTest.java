/*
 * Drives the home screen as MainActivity launches it, with the test's place stored in Prefs and
 * the default time zone chosen so that local time falls in a known prayer. Expected times come
 * from the app's own PrayerTimes calculator, given the same method, madhab, place and offset, so
 * the assertions check formatting and wiring rather than astronomy. Tests click the fragment's
 * buttons and read its binding, call its countdown timer's onTick directly with phase flags set,
 * or recreate the activity after changing Prefs. setUp saves the default zone and tearDown
 * restores it, because the tests change the zone through Drawer.
 */
package com.mivirel.ummahnetwork.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mivirel.ummahnetwork.R;
import com.mivirel.ummahnetwork.ui.Drawer;
import com.mivirel.ummahnetwork.ui.MainActivity;
import com.mivirel.ummahnetwork.ui.setting.SettingFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import net.time4j.calendar.HijriCalendar;
import net.time4j.engine.StartOfDay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import app.support.PrayerTimes;
import app.support.Prefs;

/** The home screen as MainActivity shows it, at a local time of day the test picks through the time zone. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * The latitude of the stored place; the longitude is set in each test from the zone offset.
     */
    private static final double LAT = 23.8103;
    /**
     * This instance supplies only its method and Asr constants, while expectedTimes builds its own
     * calculator.
     */
    private static final PrayerTimes PT = new PrayerTimes();
    private TimeZone savedZone;
    private Application app;
    /**
     * The default zone's offset in whole hours. It sets the stored longitude at 15 degrees per
     * hour and is passed to the calculator as its time zone.
     */
    private int offsetHours;
    /**
     * The controller is kept so that tests can recreate, pause, stop or destroy the activity that
     * launch() built.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        savedZone = TimeZone.getDefault();
        app = RuntimeEnvironment.getApplication();
        // local 13:xx, a fixed-offset zone whose longitude puts solar noon near 12:00: always Dhuhr (or Jummah)
        offsetHours = Drawer.zoneForLocalHour(13);
        Prefs.putPref(app, "lat", String.valueOf(LAT));
        // An offset of 6 hours, for example, stores longitude 90.0, the meridian of that zone.
        Prefs.putPref(app, "lon", String.valueOf(offsetHours * 15.0));
        Prefs.putPref(app, "address", "Dhaka, Bangladesh");
        Prefs.putPref(app, "country", "default");
        // Method "0" with hanafi is what the first test expects as METHOD_UMM_AL_QURA with
        // ASR_HANAFI, and a later test maps "3" to METHOD_ISNA.
        Prefs.putPref(app, "prayer_method", "0");
        Prefs.putPref(app, "prayer_madhab", "hanafi");
        // Sets the intro flag in myPrefs under its key as spelled, and commit writes it
        // synchronously so the value is stored before launch() builds the activity.
        app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit().putBoolean("isIntroOpnend", true).commit();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    private HomeFragment launch() {
        // setup() takes the activity through create, start and resume. Idling the main looper
        // afterwards runs the work the fragment posted, such as the first countdown tick.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is read from the activity's homeFragment field rather than looked up in the
        // fragment manager.
        return (HomeFragment) controller.get().homeFragment;
    }

    /** The app's own calculator for the test's place, as the settings name the method and madhab. */
    private ArrayList<String> expectedTimes(int method, int asr) {
        PrayerTimes pt = new PrayerTimes();
        // Output is 24-hour so that twelveHour and minutes can parse each entry as HH:mm.
        pt.timeFormat = pt.FORMAT_24H;
        pt.calcMethod = method;
        pt.asrMethod = asr;
        // Of the returned list the tests use these entries: 0 is fajr, 1 the end of the fajr span,
        // 2 and 3 the Dhuhr span, 4 sunset and 6 Isha.
        pt.highLatsMethod = pt.HIGH_LATS_ANGLE_BASED;
        // Uses today's date in the test's default zone, and reads the longitude back from Prefs so
        // tests that change lon get matching times.
        return pt.getPrayerTimes(Calendar.getInstance(), LAT, Double.valueOf(Prefs.getPref(app, "lon")), offsetHours);
    }

    private static String twelveHour(String hhmm) throws Exception {
        // Parses HH:mm and formats it as hh:mm aa in the default locale, so 13:05 becomes 01:05 PM
        // in an English locale, the form the home screen prints.
        return new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(new SimpleDateFormat("HH:mm").parse(hhmm));
    }

    @Test
    public void showsTodaysTimesDatesAndCurrentPrayerWithCountdown() throws Exception {
        HomeFragment home = launch();
        ArrayList<String> t = expectedTimes(PT.METHOD_UMM_AL_QURA, PT.ASR_HANAFI);

        assertEquals("Dhaka, Bangladesh", home.binding.locationText.getText().toString());
        assertEquals(twelveHour(t.get(0)) + " - " + twelveHour(t.get(1)), home.binding.fazrTime.getText().toString());
        assertEquals(twelveHour(t.get(2)) + " - " + twelveHour(t.get(3)), home.binding.dhurTime.getText().toString());
        assertEquals(twelveHour(t.get(4)), home.binding.sunSetTime.getText().toString());

        assertEquals(new SimpleDateFormat("EEEE, dd MMMM").format(new Date()), home.binding.englishDate.getText().toString());
        // The Hijri date uses the Umm al-Qura variant with the day starting at midnight. Only the
        // day, its ordinal suffix and the year are pinned, and \S.* accepts any month name.
        HijriCalendar hijri = HijriCalendar.nowInSystemTime(HijriCalendar.VARIANT_UMALQURA, StartOfDay.MIDNIGHT);
        String hijriText = home.binding.arabicDate.getText().toString();
        assertTrue(hijriText, hijriText.matches(hijri.getDayOfMonth() + "(st|nd|rd|th) \\S.* " + hijri.getYear()));

        // On a Friday the Jummah label replaces Dhuhr, and either way the current prayer ends at
        // entry 3.
        boolean friday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY;
        assertEquals(app.getString(friday ? R.string.jummaLabelText : R.string.dhurLabelText), home.binding.currentPrayer.getText().toString());
        assertEquals(twelveHour(t.get(3)), home.binding.currentPrayerEnd.getText().toString());
        // the first tick has drawn the time left until Asr on the countdown ring
        String left = home.binding.remainingTime.getText().toString();
        // The pattern accepts either H:MM:SS with at least one hour digit or MM:SS under an hour,
        // for example 1:00:00 or 45:12.
        assertTrue(left, left.matches("\\d+:\\d\\d:\\d\\d|\\d\\d:\\d\\d"));
        // remainingTotal is in milliseconds and the ring's max is in seconds, so 3,600,000 ms
        // gives a max of 3600.
        assertEquals(home.remainingTotal / 1000, home.binding.prayerProgress.getMax());
        assertTrue(home.binding.prayerProgress.getProgress() <= home.binding.prayerProgress.getMax());
    }

    @Test
    public void madhabAndMethodInPrefsChangeTheTimes() throws Exception {
        HomeFragment home = launch();
        // These texts are captured under hanafi and method 0 to prove that the change below takes
        // effect.
        String hanafiAsr = home.binding.asrTime.getText().toString();
        String karachiFajr = home.binding.fazrTime.getText().toString();

        Prefs.putPref(app, "prayer_madhab", "shafi");
        Prefs.putPref(app, "prayer_method", "3");
        // recreate builds a new activity and fragment that read the new Prefs, so the old home
        // reference is stale and is replaced below.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        home = (HomeFragment) controller.get().homeFragment;

        ArrayList<String> t = expectedTimes(PT.METHOD_ISNA, PT.ASR_SHAFI);
        assertEquals(twelveHour(t.get(0)) + " - " + twelveHour(t.get(1)), home.binding.fazrTime.getText().toString());
        // Only the end of the Asr range is compared with the calculator; its start only has to
        // differ from the Hanafi text.
        assertTrue(home.binding.asrTime.getText().toString().endsWith(" - " + twelveHour(t.get(4))));
        assertNotEquals(hanafiAsr, home.binding.asrTime.getText().toString());
        assertNotEquals(karachiFajr, home.binding.fazrTime.getText().toString());
    }

    @Test
    public void alarmButtonsStartTheAlarmClockWithTheirTime() throws Exception {
        HomeFragment home = launch();
        ArrayList<String> t = expectedTimes(PT.METHOD_UMM_AL_QURA, PT.ASR_HANAFI);
        ShadowActivity activity = shadowOf(controller.get());

        // sehri alarm three minutes before fajr, iftar alarm one minute after sunset
        home.binding.alarmSehrButton.performClick();
        // minutes turns HH:mm into the minute of the day. A fajr of 04:10 gives 250, less 3 is
        // 247, which assertAlarm splits into hour 4 and minute 7.
        assertAlarm(activity.getNextStartedActivity(), minutes(t.get(0)) - 3, "Sehri");
        home.binding.alarmIftarButton.performClick();
        assertAlarm(activity.getNextStartedActivity(), minutes(t.get(4)) + 1, "Iftar");
    }

    /**
     * The method reads fixed positions 0 to 1 and 3 to 4, so the string must be zero-padded HH:mm
     * as the 24-hour calculator returns it.
     */
    private static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5));
    }

    /**
     * Splits the minute of the day by integer division and remainder, so 1081 becomes hour 18 and
     * minute 1. The -1 defaults make a missing extra fail the comparison.
     */
    private static void assertAlarm(Intent intent, int minuteOfDay, String message) {
        assertEquals(AlarmClock.ACTION_SET_ALARM, intent.getAction());
        assertEquals(minuteOfDay / 60, intent.getIntExtra(AlarmClock.EXTRA_HOUR, -1));
        assertEquals(minuteOfDay % 60, intent.getIntExtra(AlarmClock.EXTRA_MINUTES, -1));
        assertEquals(message, intent.getStringExtra(AlarmClock.EXTRA_MESSAGE));
    }

    @Test
    public void eachInfoIconOpensItsSheetWithItsText() {
        HomeFragment home = launch();

        home.binding.infoJumma.performClick();
        assertEquals(app.getString(R.string.jumma_info), sheetText(home));
        // The first sheet is dismissed and the looper idled before the second click, so the next
        // lookup by the info_msg tag finds the new sheet.
        home.messageBottomSheet.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        home.binding.infoRoja.performClick();
        assertEquals(app.getString(R.string.roja_info), sheetText(home));
    }

    private static String sheetText(HomeFragment home) {
        // Idling first lets the sheet's show transaction run so that its view exists. The sheet
        // under the tag must be the same instance the fragment holds in messageBottomSheet.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = home.getParentFragmentManager().findFragmentByTag("info_msg");
        assertTrue(sheet == home.messageBottomSheet && sheet.isAdded());
        return ((TextView) sheet.getView().findViewById(R.id.bottomSMessageTv)).getText().toString();
    }

    @Test
    public void refreshWithoutPermissionAsksForIt() {
        HomeFragment home = launch();
        // Both fine and coarse location are denied, so neither can satisfy a permission check. The
        // recorded request must use code 1 and ask for fine location first.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        home.binding.refreshLocationButton.performClick();

        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
    }

    @Test
    public void refreshWithGpsOffOpensTheLocationSettingsForAResult() {
        HomeFragment home = launch();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With permission granted but the GPS provider off, the refresh must open the location
        // settings for a result with request code 100.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);

        home.binding.refreshLocationButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult started = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.intent.getAction());
        assertEquals(100, started.requestCode);
    }

    /** The geocoder's answer for any place: the app makes its own Geocoder, so its shadow is set per class. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        @Implementation
        protected static boolean isPresent() {
            // Answering true makes Geocoder.isPresent report a geocoder while this shadow is
            // active.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            Address address = new Address(Locale.ENGLISH);
            address.setAddressLine(0, "Chattogram, Bangladesh");
            address.setCountryCode("BD");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = PlaceGeocoder.class)
    public void refreshWithAFixUpdatesThePlace() {
        HomeFragment home = launch();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        home.binding.refreshLocationButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fix is fed only after the click and an idle, so the app has already had its chance
        // to request location updates.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.3569);
        // on the test zone's meridian, like the stored place: the new times stay within the zone's day
        fix.setLongitude(offsetHours * 15.0);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        // The latitude is stored in its string form, so 22.3569 comes back unchanged, and the
        // refresh button's animation must be cleared once the place is set.
        assertEquals("22.3569", Prefs.getPref(app, "lat"));
        assertEquals("Chattogram, Bangladesh", home.binding.locationText.getText().toString());
        assertNull(home.binding.refreshLocationButton.getAnimation());
    }

    @Test
    public void countdownEndPostsSehriOrIftarNotificationOnlyWhenEnabled() {
        HomeFragment home = launch();
        // The shadow keeps every posted notification, so the counts below add up across all three
        // ticks.
        NotificationManager nm = (NotificationManager) home.context.getSystemService(Context.NOTIFICATION_SERVICE);
        Prefs.putPref(app, "ifter_sehr_notify", "yes");

        // local afternoon: the Asr countdown ends at sunset, iftar
        home.asrPhase = true;
        // A tick with 400 ms left, less than a second, is the last tick the test drives. With
        // asrPhase set it must post exactly one iftar notification.
        home.countDownTimer.onTick(400);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Iftar time is started", title(posted.get(0)));
        // local morning: the Isha countdown ends at fajr, the end of sehri
        Drawer.zoneForLocalHour(4);
        home.nightPhase = true;
        home.countDownTimer.onTick(400);
        posted = new ArrayList<>(shadowOf(nm).getAllNotifications());
        // The earlier iftar notification is still listed, so it is removed before the new one is
        // counted.
        posted.removeIf(n -> title(n).startsWith("Iftar"));
        assertEquals(1, posted.size());
        assertEquals("Sehri time is end", title(posted.get(0)));

        // With the preference set to no, a third last tick must post nothing, leaving the two
        // notifications from above.
        Prefs.putPref(app, "ifter_sehr_notify", "no");
        home.nightPhase = true;
        home.countDownTimer.onTick(400);
        assertEquals(2, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void noNotificationAtAWholeHourLeft() {
        HomeFragment home = launch();
        NotificationManager nm = (NotificationManager) home.context.getSystemService(Context.NOTIFICATION_SERVICE);
        Prefs.putPref(app, "ifter_sehr_notify", "yes");
        home.asrPhase = true;

        // 3,600,400 ms is one hour plus 400 ms. The display drops the fraction to 1:00:00, no
        // notification fires and asrPhase stays set, so a whole hour left is not taken for an end.
        home.countDownTimer.onTick(3600400);

        assertEquals("1:00:00", home.binding.remainingTime.getText().toString());
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        assertTrue(home.asrPhase);
    }

    @Test
    public void onSummerTimeTheTimesFollowTheClock() throws Exception {
        // The offset from summerTimeZone feeds both the stored longitude and expectedTimes, so the
        // shown times must agree with the calculator under that zone.
        offsetHours = Drawer.summerTimeZone();
        Prefs.putPref(app, "lon", String.valueOf(offsetHours * 15.0));
        HomeFragment home = launch();
        ArrayList<String> t = expectedTimes(PT.METHOD_UMM_AL_QURA, PT.ASR_HANAFI);
        assertEquals(twelveHour(t.get(0)) + " - " + twelveHour(t.get(1)), home.binding.fazrTime.getText().toString());
        assertEquals(twelveHour(t.get(2)) + " - " + twelveHour(t.get(3)), home.binding.dhurTime.getText().toString());
    }

    @Test
    public void ishaAfterMidnightIsShown() throws Exception {
        // six hours west of the zone's meridian: sunset near 00:00, Isha after midnight on any day
        Prefs.putPref(app, "lon", String.valueOf(offsetHours * 15.0 - 90));
        HomeFragment home = launch();
        ArrayList<String> t = expectedTimes(PT.METHOD_UMM_AL_QURA, PT.ASR_HANAFI);
        // The calculator itself must put Isha after midnight, at 00:xx or earlier in the morning,
        // or the test's premise does not hold.
        assertTrue(t.get(6), t.get(6).startsWith("0"));
        String ishaStart = new SimpleDateFormat("hh:mm aa", Locale.getDefault())
                .format(new SimpleDateFormat("HH:mm").parse(t.get(6)).getTime() + 60000);
        assertEquals(ishaStart + " - " + twelveHour(t.get(0)), home.binding.ishaTime.getText().toString());
    }

    @Test
    public void aDestroyedHomesCountdownNoLongerRuns() {
        HomeFragment home = launch();
        // hasStarted on the timer's shadow must turn false after destroy, so the fragment has to
        // cancel its countdown during teardown.
        assertTrue(shadowOf(home.countDownTimer).hasStarted());
        controller.pause().stop().destroy();
        assertFalse(shadowOf(home.countDownTimer).hasStarted());
    }

    @Test
    public void aShafiIshaEndingAtMidnightPostsNoNotification() {
        // Local 21:00 with the place on that zone's meridian, so under Hanafi the current prayer
        // is Isha.
        Prefs.putPref(app, "lon", String.valueOf(Drawer.zoneForLocalHour(21) * 15.0));
        HomeFragment home = launch();
        assertEquals(app.getString(R.string.ishaLabelText), home.binding.currentPrayer.getText().toString());

        // Shafi'i and the notification chosen in Settings while Home, Isha under Hanafi, waits behind it
        controller.get().navController.navigate(R.id.nav_setting);
        shadowOf(Looper.getMainLooper()).idle();
        // The settings screen is the primary navigation fragment of the same manager that holds
        // home.
        SettingFragment settings = (SettingFragment) home.getParentFragmentManager().getPrimaryNavigationFragment();
        settings.binding.shafiRadio.performClick();
        settings.binding.sehIftarCheck.performClick();
        // Back must return to the same home instance without recreating it, as the next assertion
        // checks, so the fragment keeps the state it had under Hanafi.
        controller.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home, controller.get().homeFragment);
        assertEquals(app.getString(R.string.ishaLabelText), home.binding.currentPrayer.getText().toString());

        // A last tick must post nothing here, even though the notification was just enabled.
        home.countDownTimer.onTick(400);
        NotificationManager nm = (NotificationManager) home.context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
    }

    /**
     * String.valueOf turns a missing title into the text "null", so startsWith in the filter above
     * does not throw on it.
     */
    private static String title(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }
}
