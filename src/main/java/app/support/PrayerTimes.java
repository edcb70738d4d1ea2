/*
 * Computes eight daily times, in timeNames order, from a date, coordinates and time zone using
 * solar position formulas. getPrayerTimes stores the location and julianDate in fields.
 * computeTimes then derives each time from the sun's declination and equation of time, and
 * adjustTimes shifts them to the zone and applies minute rules, high-latitude limits and offsets.
 * The result is formatted per timeFormat. Set the settings fields before calling getPrayerTimes;
 * concurrent calls on one instance overwrite each other's fields.
 */
package app.support;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class PrayerTimes
{
    /**
     * calcMethod picks the methodAngles row; asrMethod 0 or 1 becomes Asr factor 1 or 2;
     * dhuhrOffset is in minutes; highLatsMethod 1 is the midnight rule; timeFormat 0 is 24-hour.
     */
    public int
            calcMethod = 0,
            asrMethod  = 0,
            dhuhrOffset = 0,
            highLatsMethod = 1,
            timeFormat = 0;

    /**
     * Set by each getPrayerTimes call and read by every compute method; julianDate already
     * includes the longitude shift.
     */
    public double
            latitude,
            longitude,
            timeZone,
            julianDate;

    public ArrayList<String> timeNames;
    public String invalidTime;
    public int
            METHOD_UMM_AL_QURA = 0,
            METHOD_EGYPT = 1,
            METHOD_KARACHI = 2,
            METHOD_ISNA = 3,
            METHOD_MWL = 4,
            METHOD_MAKKAH = 5,
            METHOD_TEHRAN = 6,
            METHOD_JAFARI = 7,
            METHOD_CUSTOM = 8,
            METHOD_NONE = 9;

    public int
            ASR_SHAFI = 0,
            ASR_HANAFI = 1;

    public int
            HIGH_LATS_NONE = 0,
            HIGH_LATS_MIDNIGHT = 1,
            HIGH_LATS_ONE_SEVENTH = 2,
            HIGH_LATS_ANGLE_BASED = 3;

    public int
            FORMAT_24H = 0,
            FORMAT_12H = 1,
            FORMAT_12H_NS = 2,
            FORMAT_FLOAT = 3;

    /**
     * Number of refinement passes, each feeding the previous results back in as guesses.
     */
    public int iterations;

    /**
     * Per-time minute offsets in timeNames order, added after every other adjustment.
     */
    public int[] offsets;

    /**
     * Row layout is {Fajr angle, Maghrib flag, Maghrib angle or minutes, Isha flag, Isha angle or
     * minutes}; a flag of 1 makes the next value minutes after Sunset or Maghrib. A calcMethod
     * outside the ten keys makes get return null, and the lookup then throws NullPointerException.
     */
    public HashMap<Integer, double[]> methodAngles;


    public PrayerTimes()
    {
        timeNames = new ArrayList<>();
        timeNames.add("Fajr");
        timeNames.add("Sunrise");
        timeNames.add("Dhuhr");
        timeNames.add("Asr");
        timeNames.add("Sunset");
        timeNames.add("Maghrib");
        timeNames.add("Isha");
        timeNames.add("Midnight");

        invalidTime = "-----";
        iterations  = 1;
        offsets = new int[8];

        offsets[0] = 0;
        offsets[1] = 0;
        offsets[2] = 0;
        offsets[3] = 0;
        offsets[4] = 0;
        offsets[5] = 0;
        offsets[6] = 0;
        offsets[7] = 0;

        methodAngles = new HashMap<>();
        methodAngles.put(METHOD_NONE, new double[]{16.0, 0.0, 4.0, 0.0, 14.0});
        methodAngles.put(METHOD_UMM_AL_QURA, new double[]{18, 1.0, 0.0, 0.0, 18});
        methodAngles.put(METHOD_EGYPT, new double[]{15.0, 1, 0, 0, 15});
        methodAngles.put(METHOD_KARACHI, new double[]{18.0, 1, 0, 0, 17});
        methodAngles.put(METHOD_ISNA, new double[]{18.5, 1, 0, 1, 90});
        methodAngles.put(METHOD_MWL, new double[]{19.5, 1, 0, 0, 17.5});
        methodAngles.put(METHOD_MAKKAH, new double[]{17.7, 0, 4.5, 0, 14});
        methodAngles.put(METHOD_TEHRAN, new double[]{12.0, 1, 0, 0, 12});
        methodAngles.put(METHOD_JAFARI, new double[]{20.0, 1, 0, 0, 18});
        methodAngles.put(METHOD_CUSTOM, new double[]{18.0, 1.0, 0, 0, 17});
    }

    /**
     * Solar noon in hours before the zone shift: 12 minus the equation of time at julianDate + t,
     * wrapped into 0–24.
     */
    public final double computeMidDay(double t) {
        double T = equationOfTime(julianDate + t);
        double Z = normalize24(12 - T);

        return Z;
    }


    /**
     * Adds the hour angle at which the sun reaches angle g to solar noon, or subtracts it, using
     * the declination at julianDate + t. At latitude 0 and declination 0, g = 0.833 gives
     * acos(-0.0145) ≈ 90.83°, which is 6.06 h after noon.
     */
    public final double computeTime(double g, double t)
    {

        double D = sunDeclination(julianDate + t);
        double Z = computeMidDay(t);
        double V = (-sinDegrees(g) - sinDegrees(D) * sinDegrees(latitude))
                / (cosDegrees(D) * cosDegrees(latitude));

        // If |V| exceeds 1 the sun never reaches that angle, so acos returns NaN and the time
        // becomes NaN.
        double V2 = (toDegrees(Math.acos(V)) / 15);

        // Angles above 90 give a time before noon, which is why Fajr and Sunrise are passed as 180
        // minus their angle.
        return Z + (g > 90 ? -V2 : V2);
    }

    public final double cosDegrees(double d)
    {
        return Math.cos(toRadians(d));
    }

    public final double sinDegrees(double d)
    {
        return Math.sin(toRadians(d));
    }

    /**
     * Wraps into [0,360), e.g. -30 gives 330.
     */
    public final double normalize360(double d)
    {
        double b;
        b = d - Math.floor(d / 360) * 360;
        b = b < 0 ? b + 360: b;

        return b;
    }

    public final double normalize24(double d)
    {
        double b;
        b = d - Math.floor(d / 24) * 24;
        b = b < 0 ? b + 24 : b;

        return b;
    }

    // 12-hour clock, with or without the am/pm suffix
    public String formatTime(double time, boolean no_suffix)
    {
        if(Double.isNaN(time) ) {
            return invalidTime;
        }

        // 1/120 h is half a minute, so flooring afterwards rounds to the nearest minute: 5:59:40
        // (5.9944) becomes 6.0028, shown as 06:00.
        time = normalize24(time + 1.0/120);// add 0.5 minutes to round
        int hours = (int)Math.floor(time);
        double minutes = Math.floor(( time - hours ) * 60);
        String suffix;

        if(hours >= 12  ){
            suffix = "pm";
        }
        else {
            suffix = "am";
        }

        // Maps 0 to 12 and 13 to 1: (13+11)%12+1 = 1, so 13.5 prints as 01:30 pm.
        hours = ((hours + 12 -1) % 12 + 1);

        String hoursString;
        String minutesString;

        if (no_suffix) {
            if (hours >= 0 && hours <= 9 && minutes >= 0 && minutes <= 9) {
                hoursString = "0" + hours;
                minutesString = "0" + roundInt(minutes);
                return  hoursString + ":" + minutesString;
            }
            else if (hours >= 0 && hours <= 9) {
                hoursString = "0" + hours;
                return  hoursString + ":" + roundInt(minutes);
            }
            else if (minutes >= 0 && minutes <= 9) {
                minutesString = "0" + roundInt(minutes);
                return  hours + ":" + minutesString;
            }
            else {

                return  hours + ":" + roundInt(minutes);
            }
        }
        else {
            if (hours >= 0 && hours <= 9 && minutes >= 0 && minutes <= 9) {
                hoursString = "0" + hours;
                minutesString = "0" + roundInt(minutes);
                return  hoursString + ":" + minutesString + " " + suffix;
            }
            else if (hours >= 0 && hours <= 9) {
                hoursString = "0" + hours;
                return  hoursString + ":" + roundInt(minutes) + " " + suffix;
            }
            else if (minutes >= 0 && minutes <= 9) {
                minutesString = "0" + roundInt(minutes);
                return  hours + ":" + minutesString + " " + suffix;
            }
            else {

                return  hours + ":" + roundInt(minutes) + " " + suffix;
            }
        }
    }

    /**
     * Returns eight strings in timeNames order; tZone is in hours, and only the calendar's year,
     * month and day are used.
     */
    public ArrayList<String> getPrayerTimes(Calendar cal, double latitude, double longitude, double tZone)
    {
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        month += 1;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timeZone = tZone;
        // Subtracting longitude/360 of a day moves the start to the location: longitude 45 removes
        // 0.125 day.
        julianDate = julianDate(year, month, day) - longitude / (15 * 24);

        double[] times = new double[]{5, 6, 12, 13, 18, 18, 18};

        for (int i = 1; i <= iterations ; i++) {
            times = computeTimes(times);
        }

        times = adjustTimes(times);

        ArrayList<String> strings = new ArrayList<>();
        // FORMAT_FLOAT returns the raw adjusted hours, unrounded and not wrapped; any value other
        // than 1, 2 or 3 uses the 24-hour format.
        if(timeFormat == FORMAT_FLOAT) {
            for (double time : times) {
                strings.add(String.valueOf(time));
            }
        }
        else {
            for (int i = 0 ; i < 8 ; i++) {
                if (timeFormat == FORMAT_12H) {
                    strings.add(formatTime(times[i], false));
                }
                else if (timeFormat == FORMAT_12H_NS) {
                    strings.add(formatTime(times[i], true));
                }
                else {
                    strings.add(getFormattedTime(times[i]));
                }
            }
        }

        return strings;
    }

    // 24-hour clock
    private String getFormattedTime(double time) {
        if(Double.isNaN(time) ) {
            return invalidTime;
        }

        time = normalize24(time + 1.0/120);// add 0.5 minutes to round
        int hours = (int)Math.floor(time);
        double minutes = Math.floor((time - hours) * 60);

        String hoursString;

        // Pads hours and minutes below 10: 5.1 becomes 5.1083 after rounding, giving 05:06.
        if (hours >= 0 && hours <= 9 && minutes >= 0 && minutes <= 9) {
            hoursString = "0" + hours;

            return  RoundedNumberFormatter.formatRounded(minutes, new StringBuilder(hoursString + ":0"));
        }
        else if (hours >= 0 && hours <= 9) {
            hoursString = "0" + hours;

            return  RoundedNumberFormatter.formatRounded(minutes, new StringBuilder(hoursString + ":"));
        }
        else if (minutes >= 0 && minutes <= 9) {
            return  RoundedNumberFormatter.formatRounded(minutes, new StringBuilder(hours + ":0"));
        }
        else {
            return RoundedNumberFormatter.formatRounded(minutes, new StringBuilder(hours + ":"));
        }
    }

    /**
     * One pass: converts the guesses to day fractions, then computes each time with the sun's
     * position at that moment.
     */
    private double[] computeTimes(double[] times) {
        double[] t = dayPortion(times);

        double Fajr    = computeTime(180 -	methodAngles.get(calcMethod)[0], t[0]);
        double Sunrise = computeTime(180 - 0.833, t[1]);
        double Dhuhr   = computeMidDay(t[2]);
        // asrMethod + 1 is the Asr factor: 1 for ASR_SHAFI, 2 for ASR_HANAFI.
        double Asr     = asrTime(asrMethod + 1, t[3]);
        double Sunset  = computeTime(0.833, t[4]);
        double Maghrib = computeTime(methodAngles.get(calcMethod)[2], t[5]);
        double Isha    = computeTime(methodAngles.get(calcMethod)[4], t[6]);
        // Half the Sunset-to-Sunrise span after Sunset: sunset 18 and sunrise 6 give 12/2 + 18 =
        // 24.
        double Midnight = diffTime(Sunset, Sunrise) / 2 + Sunset;

        return new double[]{Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib, Isha, Midnight};
    }

    private double[] dayPortion(double[] times)
    {
        for (int i = 0; i < times.length; i++) times[i] /= 24;

        return times;
    }

    private double[] adjustTimes( double[] times)
    {
        // Converts to zone time: tZone 4 at longitude 45 adds 1 hour.
        for (int i = 0; i < times.length; i++) times[i] += timeZone - longitude / 15;
        times[2] += dhuhrOffset / 60.0; //Dhuhr
        // For the ISNA row {18.5, 1, 0, 1, 90}, Maghrib equals Sunset and Isha is Maghrib + 90/60
        // = 1.5 h.
        if (methodAngles.get(calcMethod)[1] == 1) //Maghrib
            times[5] = times[4] + methodAngles.get(calcMethod)[2] / 60;
        if (methodAngles.get(calcMethod)[3] == 1) //Isha
            times[6] = times[5] + methodAngles.get(calcMethod)[4] / 60;

        if (highLatsMethod != HIGH_LATS_NONE) times = adjustHighLatTimes(times);

        for (int i = 0; i < 8; i++) {
            times[i] += (double) offsets[i] / 60; //Add custom offset
        }

        return times;
    }

    /**
     * Limits Fajr, Isha and Maghrib to a portion of the night and replaces NaN values. With the
     * midnight rule, sunset 21 and sunrise 3 make a 6 h night, so Fajr becomes 0:00 if it is NaN
     * or more than 3 h before Sunrise.
     */
    private double[] adjustHighLatTimes(double[] times)
    {
        double nightTime = diffTime(times[4], times[1]); // sunset to sunrise
        double FajrPmt = getNightPortion(methodAngles.get(calcMethod)[0])*nightTime;
        if (Double.isNaN(times[0]) || diffTime(times[0], times[1]) > FajrPmt) times[0] = times[1] - FajrPmt;

        // When Isha is minutes-based the cap uses angle 18; Maghrib likewise falls back to 4.
        double IshaAngle = (methodAngles.get(calcMethod)[3] == 0) ? methodAngles.get(calcMethod)[4] : 18;
        double IshaPmt = getNightPortion(IshaAngle)*nightTime;
        if (Double.isNaN(times[6]) || diffTime(times[4], times[6]) > IshaPmt) times[6] = times[4] + IshaPmt;

        double MaghribAngle = (methodAngles.get(calcMethod)[1] == 0) ? methodAngles.get(calcMethod)[2] : 4;
        double MaghribPmt = getNightPortion(MaghribAngle)*nightTime;
        if (Double.isNaN(times[5]) || diffTime(times[4], times[5]) > MaghribPmt)
            times[5] = times[4] + MaghribPmt;

        return times;
    }

    /**
     * Night portion per highLatsMethod; angle-based gives angle/60, e.g. 18 gives 0.3, and any
     * value outside 1–3 gives 0.
     */
    public final double getNightPortion(double angle)
    {
        double portion;
        if (highLatsMethod == HIGH_LATS_ANGLE_BASED)
            portion = angle / 60;
        else if (highLatsMethod == HIGH_LATS_MIDNIGHT)
            portion = 1.0 / 2;
        else if (highLatsMethod == HIGH_LATS_ONE_SEVENTH)
            portion = 0.14286;
        else
            portion = 0.0;

        return portion;
    }

    /**
     * Turns the Asr factor into a negative angle, so computeTime places Asr after noon. At
     * latitude 30, declination 10 and factor 1: tan 20° ≈ 0.364 and atan2(1, 1.364) ≈ 36.2°, so g
     * ≈ -36.2.
     */
    private double asrTime(double factor,  double time)
    {
        double declination = sunDeclination(julianDate + time); // declination at 0 hour
        double angle = -Math.atan2(1, factor + Math.tan(toRadians(Math.abs(latitude - declination))));
        return computeTime(toDegrees(angle), time);
    }

    // sun position of a julian day:
    //    double[0] : sun declination (in degrees)
    //    double[1] : equation of time (in hours)
    private double equationOfTime(double jd)
    {
        double []sPosition = getSunPosition(jd);
        return sPosition[1];
    }

    private double sunDeclination(double jd)
    {
        double []sPosition = getSunPosition(jd);
        return sPosition[0];
    }

    public final double[] getSunPosition(double jd)
    {
        double D = jd - 2451545.0;
        double g = normalize360(357.529 + 0.98560028* D);
        double q = normalize360(280.459 + 0.98564736* D);
        double L = normalize360(q + (1.915* sinDegrees(g)) + (0.020* sinDegrees(2*g)));

        double e = 23.439 - (0.00000036* D);

        double d = toDegrees(Math.asin(sinDegrees(e) * sinDegrees(L)));
        double RA = toDegrees(Math.atan2(cosDegrees(e) * sinDegrees(L), (cosDegrees(L))))/ 15.0;
        RA = normalize24(RA);
        double EqT = q/15.0 -RA;

        double []sPosition = new double[2];
        sPosition[0] = d;
        sPosition[1] = EqT;

        return sPosition;
    }

    // convert a calendar date to julian date (without ut)
    private double julianDate(int year, int month, int day)
    {
        // January and February count as months 13 and 14 of the previous year.
        if (month <= 2) {
            year -= 1;
            month += 12;
        }

        double A = Math.floor(year / 100.0);
        double B = 2 - A + Math.floor(A / 4);
        double JD = Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1))+ day + B - 1524.5;

        return JD;
    }

    /**
     * Hours from time1 forward to time2, wrapped: diffTime(22, 2) = normalize24(-20) = 4.
     */
    public final double diffTime(double time1, double time2)
    {
        double time = normalize24(time2 - time1);
        return time;
    }

    private String roundInt(double n)
    {
        return String.valueOf(Math.round(n));
    }

    public final double toRadians(double a)
    {
        return a * Math.PI / 180;
    }

    public final double toDegrees(double a)
    {
        return a * 180 / Math.PI;
    }

}
