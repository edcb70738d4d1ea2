/*
 * Static helpers for the UI tests. They seed Prefs with a place and the intro flag so MainActivity
 * starts on Home, and they pin the JVM default time zone so prayer times fall at a known local
 * hour. They also launch MainActivity and navigate it to a destination, and read localized strings
 * or an info sheet's text. open stores the launched activity in the shared static field, and most
 * helpers idle the main looper so posted work has run. The zone setters change the JVM-wide
 * default, and the change lasts after the call.
 */
package com.mivirel.ummahnetwork.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mivirel.ummahnetwork.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.support.MessageBottomSheet;
import app.support.Prefs;

/** Opens a drawer screen the way the app does: MainActivity with a saved place, then its navigation. */
public final class Drawer {

    /**
     * The MainActivity from the most recent open call; it stays null until open runs.
     */
    public static MainActivity activity;

    /** Saves a place (and the intro as seen) so MainActivity starts straight on Home. */
    public static void savePlace(double lat, double lon) {
        Application app = RuntimeEnvironment.getApplication();
        Prefs.putPref(app, "lat", String.valueOf(lat));
        Prefs.putPref(app, "lon", String.valueOf(lon));
        Prefs.putPref(app, "address", "Dhaka, Bangladesh");
        // commit writes synchronously, so the intro flag is stored before any activity reads it.
        app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit().putBoolean("isIntroOpnend", true).commit();
    }

    /** A place on the default time zone's meridian, so Home's times fall where the zone's clock expects them. */
    public static void savePlace() {
        // Milliseconds to degrees: one hour is 3,600,000 ms and 15 degrees, so 240,000 ms per
        // degree. For example, a UTC+6 zone gives 21,600,000/240,000 = 90.0.
        savePlace(23.8103, TimeZone.getDefault().getRawOffset() / 240000.0);
    }

    /**
     * Sets the default zone to the whole-hour zone where it is now the given local hour; returns its offset.
     * A place on its meridian (offset x 15 degrees) then has its prayer times where that zone's clock expects them.
     */
    public static int zoneForLocalHour(int hour) {
        // Offset is the wanted hour minus the current UTC hour, wrapped into −12..14. Example:
        // wanted 13 at UTC 02 gives 11; wanted 0 at UTC 13 gives −13, which wraps to 11.
        int offset = hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        if (offset < -12) offset += 24;
        if (offset > 14) offset -= 24;
        // Etc/GMT names use the inverted sign, so UTC+5 is "Etc/GMT-5"; an offset of 0 yields
        // "Etc/GMT+0".
        TimeZone.setDefault(TimeZone.getTimeZone(offset > 0 ? "Etc/GMT-" + offset : "Etc/GMT+" + (-offset)));
        return offset;
    }

    /**
     * Sets the default zone to Sydney or London, whichever is on summer time from yesterday to tomorrow
     * (one always is); returns its offset now, in hours.
     */
    public static int summerTimeZone() {
        long now = System.currentTimeMillis(), day = 86400000L;
        TimeZone zone = TimeZone.getTimeZone("Australia/Sydney");
        // Both yesterday and tomorrow must be on summer time, so a day that straddles a changeover
        // is not chosen. Sydney's winter is London's summer, so the fallback covers the rest of
        // the year.
        if (!zone.inDaylightTime(new Date(now - day)) || !zone.inDaylightTime(new Date(now + day))) {
            zone = TimeZone.getTimeZone("Europe/London");
        }
        TimeZone.setDefault(zone);
        // Integer hours, e.g. Sydney in summer gives 39,600,000/3,600,000 = 11.
        return zone.getOffset(now) / 3600000;
    }

    public static Fragment open(int destination) {
        // setup() takes the activity through create, start and resume; idling before navigate lets
        // Home's start-up work finish first.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.navController.navigate(destination);
        idle();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The nav host's primary navigation fragment is the screen currently shown for the
        // destination.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's strings in one language, read without changing the stored one. */
    public static Resources strings(String language) {
        Application app = RuntimeEnvironment.getApplication();
        // Copies the configuration so the application's own locale is left unchanged.
        Configuration config = new Configuration(app.getResources().getConfiguration());
        config.setLocale(new Locale(language));
        return app.createConfigurationContext(config).getResources();
    }

    /** The text an open info sheet shows. */
    public static String sheetText(MessageBottomSheet sheet) {
        idle();
        View view = sheet.getDialog().findViewById(R.id.bottomSMessageTv);
        // Returns null once the sheet has been dismissed; the idle above lets a pending show or
        // dismiss happen first.
        return sheet.isShowing() ? ((TextView) view).getText().toString() : null;
    }
}
