/*
 * Checks PrayerTimes against London on the 2024 summer solstice: almanac sun times, 24h and 12h
 * formatting, the Dhuhr offset, the Asr method and the high-latitude adjustment. Each case sets
 * public fields on a new PrayerTimes and calls getPrayerTimes with date, latitude, longitude and
 * zone offset in hours. It reads the eight-entry list by index: 0 Fajr, 1 sunrise, 2 Dhuhr, 3 Asr,
 * 4 sunset, 5 Maghrib, 7 midnight.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import org.junit.Test;

public class PrayerTimesTest {

    /**
     * Converts "HH:mm" to minutes since midnight, e.g. "13:02" gives 13*60+2 = 782. It only parses
     * 24h strings.
     */
    private static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    /**
     * Karachi method in 24h format; asrMethod 0 and 1 are the Shafi and Hanafi cases compared
     * below, and highLats is passed through unchanged.
     */
    private static ArrayList<String> london(int asrMethod, int highLats) {
        PrayerTimes pt = new PrayerTimes();
        pt.timeFormat = pt.FORMAT_24H;
        pt.calcMethod = pt.METHOD_KARACHI;
        pt.asrMethod = asrMethod;
        pt.highLatsMethod = highLats;
        // London on the 2024 summer solstice, British Summer Time (UTC+1)
        return pt.getPrayerTimes(new GregorianCalendar(2024, Calendar.JUNE, 21), 51.5074, -0.1278, 1);
    }

    @Test
    public void londonSolsticeMatchesSunTables() {
        ArrayList<String> times = london(0, 1);
        assertEquals(8, times.size());
        // Almanac values for that day: sunrise 04:43, solar noon 13:02, sunset 21:21 (BST)
        assertEquals(4 * 60 + 43, minutes(times.get(1)), 2);
        assertEquals(13 * 60 + 2, minutes(times.get(2)), 2);
        assertEquals(21 * 60 + 21, minutes(times.get(4)), 2);
        // Maghrib is sunset for this method; midnight is halfway from sunset to sunrise
        assertEquals(times.get(4), times.get(5));
        // Midnight check: sunset 21:21 (1281) to sunrise 04:43 next day (1723) is 442 minutes;
        // half is 221, and 1281+221-1440 = 62, which is 01:02.
        assertEquals(1 * 60 + 2, minutes(times.get(7)), 2);
    }

    @Test
    public void twentyFourHourStringsArePadded() {
        for (String t : london(0, 1)) {
            // Every 24h entry must be zero-padded to two digits for both hours and minutes.
            assertTrue(t, t.matches("[0-2][0-9]:[0-5][0-9]"));
        }
        PrayerTimes pt = new PrayerTimes();
        pt.timeFormat = pt.FORMAT_12H;
        String sunset = pt.getPrayerTimes(new GregorianCalendar(2024, Calendar.JUNE, 21), 51.5074, -0.1278, 1).get(4);
        // In 12h format 21:21 becomes "09:21 pm": the hour is padded and the suffix is lowercase.
        // The 20–22 minute range gives the same slack as the 24h test.
        assertTrue(sunset, sunset.matches("09:2[0-2] pm"));
    }

    @Test
    public void dhuhrOffsetMovesDhuhrByItsMinutes() {
        PrayerTimes pt = new PrayerTimes();
        pt.timeFormat = pt.FORMAT_24H;
        pt.calcMethod = pt.METHOD_KARACHI;
        pt.dhuhrOffset = 30;
        String dhuhr = pt.getPrayerTimes(new GregorianCalendar(2024, Calendar.JUNE, 21), 51.5074, -0.1278, 1).get(2);
        // Dhuhr moves by exactly the offset, within one minute.
        assertEquals(minutes(london(0, 1).get(2)) + 30, minutes(dhuhr), 1);
    }

    @Test
    public void hanafiAsrIsLaterThanShafi() {
        int shafi = minutes(london(0, 1).get(3));
        int hanafi = minutes(london(1, 1).get(3));
        // The Hanafi shadow rule puts Asr more than an hour after the Shafi time on this day.
        assertTrue(hanafi - shafi > 60);
    }

    @Test
    public void highLatitudeAdjustmentFillsTheMissingTwilight() {
        PrayerTimes pt = new PrayerTimes();
        // The sun never goes 18 degrees below London's horizon at midsummer
        assertEquals(pt.invalidTime, london(0, pt.HIGH_LATS_NONE).get(0));
        String fajr = london(0, pt.HIGH_LATS_MIDNIGHT).get(0);
        assertNotEquals(pt.invalidTime, fajr);
        // Midnight method: Fajr is half the night (21:21 to 04:43) before sunrise, about 01:02
        assertEquals(62, minutes(fajr), 3);
    }
}
