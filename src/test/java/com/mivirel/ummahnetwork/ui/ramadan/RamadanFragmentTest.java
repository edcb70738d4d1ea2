/*
 * Robolectric tests open the Ramadan screen through the drawer at a chosen local hour: Drawer
 * switches the default time zone and saves a place on that zone's meridian, and each shown time is
 * then compared with the app's PrayerTimes calculator run for the same place. The offset field
 * links opening and expectation: openAtOffset records it and times() reuses it for both longitude
 * and zone. The tests cover the month list, loading in the background, the Hijri date, the
 * countdown toward sehri or iftar, its notification, its end on leaving, and the info sheet;
 * tearDown restores the zone saved at construction.
 */
package com.mivirel.ummahnetwork.ui.ramadan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.ummahnetwork.Models.Ramadan;
import com.mivirel.ummahnetwork.R;
import com.mivirel.ummahnetwork.ui.Drawer;
import com.mivirel.ummahnetwork.ui.Screens;
import com.mivirel.ummahnetwork.ui.home.HomeFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.support.PrayerTimes;
import app.support.Prefs;

/** The Ramadan screen as the drawer opens it, at a local hour the test picks through the time zone. */
@RunWith(RobolectricTestRunner.class)
public class RamadanFragmentTest {

    /**
     * The same latitude goes into the saved place and into times(), so screen and expectation
     * describe one place.
     */
    private static final double LAT = 23.8103;
    /**
     * Captured when the test instance is built, before any test changes the default zone.
     */
    private final TimeZone savedZone = TimeZone.getDefault();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * English strings are used for the expected texts whatever locale the app runs in.
     */
    private final Resources en = Drawer.strings("en");
    /**
     * Set only by openAtOffset, so times() is meaningful only after a screen has been opened.
     */
    private int offset;

    @Before
    public void setUp() {
        // Method "2" is stored for the screen; times() mirrors it with METHOD_KARACHI.
        Prefs.putPref(app, "prayer_method", "2");
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    /** A whole-hour zone where it is now the given local hour, and a place whose solar noon is near 12:00 there. */
    private RamadanFragment openAtLocalHour(int hour) throws Exception {
        return openAtOffset(Drawer.zoneForLocalHour(hour));
    }

    /** The screen for a place on the meridian of the default zone's offset (in hours). */
    private RamadanFragment openAtOffset(int offset) throws Exception {
        this.offset = offset;
        // Longitude is 15 degrees per hour of offset, e.g. offset 6 gives 90.0°E, which puts solar
        // noon near 12:00 local time.
        Drawer.savePlace(LAT, offset * 15.0);
        RamadanFragment fragment = (RamadanFragment) Drawer.open(R.id.nav_ramadan);
        // The month is built on a background thread; its result arrives on the main looper.
        Screens.waitFor(() -> fragment.binding.countRamadanText.getText().length() > 0);
        return fragment;
    }

    /** The app's calculator for one day at the test's place with the stored method (2). */
    private ArrayList<String> times(Calendar day) {
        PrayerTimes pt = new PrayerTimes();
        // 24-hour output lets shift() parse each time with "HH:mm".
        pt.timeFormat = pt.FORMAT_24H;
        pt.calcMethod = pt.METHOD_KARACHI;
        pt.highLatsMethod = pt.HIGH_LATS_ANGLE_BASED;
        // The zone's offset in hours is passed along with the place, matching the zone the screen
        // runs in.
        return pt.getPrayerTimes(day, LAT, offset * 15.0, offset);
    }

    /** "HH:mm" moved by some minutes, as "hh:mm". */
    private static String shift(String hhmm, int minutes) throws Exception {
        SimpleDateFormat in = new SimpleDateFormat("HH:mm");
        // Shifts by whole minutes and prints in 12-hour form without a marker, e.g. "18:20" plus 1
        // gives "06:21"; callers add " AM" or " PM" where needed.
        return new SimpleDateFormat("hh:mm").format(new Date(in.parse(hhmm).getTime() + minutes * 60000L));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsEveryDayOfTheMonthWithThatDaysSehriAndIftar() throws Exception {
        RamadanFragment fragment = openAtLocalHour(13);
        RecyclerView list = fragment.binding.timingList;
        Calendar day = Calendar.getInstance();
        // The list must have one row per day of the current Gregorian month, e.g. 30 for a 30-day
        // month.
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        assertEquals(days, list.getAdapter().getItemCount());
        for (int d = 1; d <= days; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            ArrayList<String> t = times(day);
            View row = list.findViewHolderForAdapterPosition(d - 1).itemView;
            // Dates are day and month, zero-padded: the 5th of March reads "05/03".
            assertEquals(String.format(Locale.US, "%02d/%02d", d, day.get(Calendar.MONTH) + 1), text(row, R.id.rowDateText));
            // Sehri ends three minutes before Fajr; iftar is a minute after sunset.
            assertEquals(shift(t.get(0), -3), text(row, R.id.rowSehrText));
            assertEquals(shift(t.get(4), 1), text(row, R.id.rowIftarText));
        }
    }

    @Test
    public void aMonthBuiltInTheBackgroundLeavesTheShownRowsAlone() throws Exception {
        RamadanFragment fragment = openAtLocalHour(13);
        List<Ramadan> shown = new ArrayList<>(fragment.adapter.items);
        // doInBackground is called directly on a plain thread, with no completion step on the main
        // looper afterwards.
        Thread load = new Thread(() -> fragment.new MonthLoadTask().doInBackground());
        load.start();
        load.join();
        // the list changes only on the main thread, once the load has ended
        assertEquals(shown.size(), fragment.adapter.items.size());
        // assertSame checks that the very same row objects remain, not merely equal ones.
        for (int i = 0; i < shown.size(); i++) assertSame(shown.get(i), fragment.adapter.items.get(i));
    }

    @Test
    public void onSummerTimeTodaysRowFollowsTheClock() throws Exception {
        // A zone observing summer time today; the row for today must match the calculator run at
        // the clock's current offset.
        RamadanFragment fragment = openAtOffset(Drawer.summerTimeZone());
        Calendar today = Calendar.getInstance();
        ArrayList<String> t = times(today);
        // Rows are indexed by day of month minus one.
        View row = fragment.binding.timingList.findViewHolderForAdapterPosition(today.get(Calendar.DAY_OF_MONTH) - 1).itemView;
        assertEquals(shift(t.get(0), -3), text(row, R.id.rowSehrText));
        assertEquals(shift(t.get(4), 1), text(row, R.id.rowIftarText));
    }

    @Test
    public void showsTodaysHijriDateWithItsMonth() throws Exception {
        RamadanFragment fragment = openAtLocalHour(13);
        // Today's Hijri date in the Umm al-Qura variant, the day starting at midnight in system
        // time.
        HijriCalendar today = HijriCalendar.nowInSystemTime(HijriCalendar.VARIANT_UMALQURA, StartOfDay.MIDNIGHT);
        String shown = fragment.binding.countRamadanText.getText().toString();
        // The text must be the day with an ordinal suffix, e.g. "3rd", then any month text, then
        // the Hijri year.
        assertTrue(shown, shown.matches(today.getDayOfMonth() + "(st|nd|rd|th) .+ " + today.getYear()));
        assertTrue(shown, shown.contains(today.getMonth().getDisplayName(Locale.ENGLISH)));
    }

    @Test
    public void afterSehriCountsDownToTodaysIftar() throws Exception {
        // At 13:00, with solar noon near 12:00, sehri has passed and sunset is still ahead, so the
        // countdown targets iftar.
        RamadanFragment fragment = openAtLocalHour(13);
        ArrayList<String> t = times(Calendar.getInstance());
        String iftar = shift(t.get(4), 1);
        assertEquals(en.getString(R.string.remain_iftar_text), fragment.binding.timingPeriodText.getText().toString());
        assertEquals(en.getString(R.string.iftar_text) + iftar + " PM", fragment.binding.todayDateText.getText().toString());
        // The expected target is today at the sunset minute plus one, with seconds and
        // milliseconds zeroed, as the iftar time is shown.
        Calendar at = Calendar.getInstance();
        at.setTime(new SimpleDateFormat("HH:mm").parse(t.get(4)));
        Calendar target = Calendar.getInstance();
        target.set(Calendar.HOUR_OF_DAY, at.get(Calendar.HOUR_OF_DAY));
        target.set(Calendar.MINUTE, at.get(Calendar.MINUTE) + 1);
        target.set(Calendar.SECOND, 0);
        target.set(Calendar.MILLISECOND, 0);
        long left = (target.getTimeInMillis() - System.currentTimeMillis()) / 1000;
        String[] shown = fragment.binding.timeText.getText().toString().split(":");
        // The countdown reads either H:MM:SS or MM:SS, e.g. "4:59:30" gives 17970 seconds and
        // "12:05" gives 725.
        long seconds = shown.length == 3
                ? Long.parseLong(shown[0]) * 3600 + Long.parseLong(shown[1]) * 60 + Long.parseLong(shown[2])
                : Long.parseLong(shown[0]) * 60 + Long.parseLong(shown[1]);
        // Three seconds of slack cover the time passed between the screen's reading of the clock
        // and this one.
        assertEquals(left, seconds, 3);
        // The circle's progress counts the same remaining seconds, within one.
        assertEquals(seconds, fragment.binding.circleProgress.getProgress(), 1);
    }

    @Test
    public void beforeSehriEndsCountsDownToIt() throws Exception {
        // At 01:00 Fajr is still ahead at this latitude, so the countdown targets the end of
        // sehri.
        RamadanFragment fragment = openAtLocalHour(1);
        String sehri = shift(times(Calendar.getInstance()).get(0), -3);
        assertEquals(en.getString(R.string.remain_sehr_text), fragment.binding.timingPeriodText.getText().toString());
        assertEquals(en.getString(R.string.sehr_text) + sehri + " AM", fragment.binding.todayDateText.getText().toString());
        assertTrue(fragment.remainingMillis > 0);
    }

    @Test
    public void theEndOfTheCountdownNotifiesOnlyWhenNotificationsAreOn() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are turned off before the screen opens, so the first countdown end must
        // post nothing.
        Prefs.putPref(app, "ifter_sehr_notify", "no");
        // 16:00 leaves a short wait to sunset, which the looper is then advanced past.
        RamadanFragment fragment = openAtLocalHour(16);
        // Home's countdown goes on behind this screen and ends at sunset too; only this screen's end is counted.
        ((HomeFragment) Drawer.activity.homeFragment).countDownTimer.cancel();
        // Advancing one second beyond the remaining time lets the countdown finish.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(fragment.remainingMillis + 1000));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        Prefs.putPref(app, "ifter_sehr_notify", "yes");
        // The setting changed after the screen opened, so a notification here shows it is read
        // when a countdown ends; exactly one shows the first end posted none.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(fragment.remainingMillis + 1000));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Iftar time is started", posted.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void leavingTheScreenEndsItsCountdown() throws Exception {
        RamadanFragment fragment = openAtLocalHour(13);
        // The screen's countdown is running before the back press.
        assertTrue(shadowOf(fragment.countDownTimer).hasStarted());
        Drawer.activity.onBackPressed();
        Drawer.idle();
        assertFalse(fragment.isAdded());
        // After going back the fragment is removed and its countdown no longer runs.
        assertFalse(shadowOf(fragment.countDownTimer).hasStarted());
    }

    @Test
    public void theInfoIconOpensTheFastingSheet() throws Exception {
        RamadanFragment fragment = openAtLocalHour(13);
        fragment.binding.infoImage.performClick();
        assertEquals(en.getString(R.string.roja_info), Drawer.sheetText(fragment.reminderManager));
    }
}
