/*
 * Shows the current month's sehr and iftar table for the stored coordinates and counts down to the
 * next of the two events. onCreateView builds the formats and an empty adapter. onViewCreated
 * picks the localized resources and the calculation method, then starts MonthLoadTask. That task
 * lists every day of the month and computes the rows off the main thread. Back on the main thread
 * it publishes the rows and the Hijri date, takes today's row into sehrText and iftarText, and
 * calls refreshCountdown, which derives both instants through computeTimeMillis and starts the
 * timer.
 */
package com.mivirel.ummahnetwork.ui.ramadan;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.RamadanAdapter;
import net.time4j.engine.CalendarFamily;
import net.time4j.engine.StartOfDay;
import app.binding.RamadanTimingBinding;
import net.time4j.format.expert.ChronoFormatter;
import net.time4j.format.expert.PatternType;
import listeners.ReminderClickListener;
import androidx.core.app.NotificationCompat;
import timers.IftarCountDownTimer;
import app.support.LocaleHelper;
import app.support.MessageBottomSheet;
import app.support.NotificationHelper;
import app.support.Prefs;
import app.support.PrayerTimes;

import com.mivirel.ummahnetwork.Models.Ramadan;
import com.mivirel.ummahnetwork.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import net.time4j.calendar.HijriCalendar;
import net.time4j.SystemClock;

public class RamadanFragment extends Fragment {

    public RamadanTimingBinding binding;
    public MessageBottomSheet reminderManager;
    public String latitude, longitude;
    public Context context;
    public RamadanAdapter adapter;
    public List<String> dates;
    public List<Ramadan> ramadanDays;
    public Calendar calendar;
    /**
     * Empty until the task finds today's row. When set, both hold 12-hour "hh:mm" text with no AM
     * or PM. refreshCountdown does nothing while either is empty.
     */
    public String today, sehrText = "", iftarText = "";
    public String fajrTime, maghribTime;
    /**
     * sehrMillis and iftarMillis are per-row scratch values of computeMonthSchedule. The other
     * four describe the current countdown and are set by refreshCountdown.
     */
    public long sehrMillis, iftarMillis,
            sehrEndMillis, iftarStartMillis,
            totalMillis, remainingMillis;
    public CountDownTimer countDownTimer;
    public PrayerTimes prayerCalculator;
    public static final int DEFAULT_VALUE = 0;
    public String prayerMethodKey = "prayer_method";
    public String notifyKey = "ifter_sehr_notify";
    public SimpleDateFormat dayFormat,
            shortDateTimeFormat, dateTimeFormat, timeFormat;
    public int prayerMethod;
    public Resources resources;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ramadan, container, false);
        context = container.getContext();
        prayerCalculator = new PrayerTimes();
        dates = new ArrayList<>();
        // dd/MM keys both the rows and today. The two date-time patterns use the 12-hour hh field,
        // and timeFormat prints rows in 12-hour form without a marker, so callers add " AM" or "
        // PM" themselves.
        dayFormat = new SimpleDateFormat("dd/MM");
        shortDateTimeFormat = new SimpleDateFormat("dd/MM hh:mm:ss");
        dateTimeFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa");
        timeFormat = new SimpleDateFormat("hh:mm");
        today = dayFormat.format(new Date());
        calendar = Calendar.getInstance();
        reminderManager = new MessageBottomSheet();
        ramadanDays = new ArrayList<>();
        // Kept as strings and parsed to doubles for every day in computeMonthSchedule.
        latitude = Prefs.getPref(context, "lat");
        longitude = Prefs.getPref(context, "lon");
        adapter = new RamadanAdapter();
        binding.timingList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        binding.timingList.setHasFixedSize(false);
        binding.timingList.setNestedScrollingEnabled(false);
        // computeMonthSchedule fills a new list off the main thread; onPostExecute hands it to
        // the adapter and calls notifyDataSetChanged.
        adapter.items = ramadanDays;
        binding.timingList.setAdapter(adapter);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (LocaleHelper.getLanguage(requireContext()).equalsIgnoreCase("en")) {
            resources = LocaleHelper.setLocale(requireContext(), "en").getResources();
        } else if (LocaleHelper.getLanguage(requireContext()).equalsIgnoreCase("bn")) {
            resources = LocaleHelper.setLocale(requireContext(), "bn").getResources();
        }
        binding.titleText.setText(resources.getString(R.string.ramadanToolText));
        binding.timingPeriodText.setText(resources.getString(R.string.loadingText));
        binding.dateRamadanText.setText(resources.getString(R.string.dateLabelTv));
        binding.sehrText.setText(resources.getString(R.string.sehrHeaderLabelText));
        binding.iftaarText.setText(resources.getString(R.string.ifaterHeaderLabelText));
        // The stored digits "0" to "7" each pick a PrayerTimes method. Any other string falls back
        // to Umm al-Qura, as "0" does.
        final String prayerMethod = Prefs.getPref(context, prayerMethodKey);
        switch (prayerMethod) {
            case "0":
                this.prayerMethod = prayerCalculator.METHOD_UMM_AL_QURA;
                break;
            case "1":
                this.prayerMethod = prayerCalculator.METHOD_EGYPT;
                break;
            case "2":
                this.prayerMethod = prayerCalculator.METHOD_KARACHI;
                break;
            case "3":
                this.prayerMethod = prayerCalculator.METHOD_ISNA;
                break;
            case "4":
                this.prayerMethod = prayerCalculator.METHOD_MWL;
                break;
            case "5":
                this.prayerMethod = prayerCalculator.METHOD_MAKKAH;
                break;
            case "6":
                this.prayerMethod = prayerCalculator.METHOD_TEHRAN;
                break;
            case "7":
                this.prayerMethod = prayerCalculator.METHOD_JAFARI;
                break;
            default:
                this.prayerMethod = prayerCalculator.METHOD_UMM_AL_QURA;
                break;
        }
        // Started only after prayerMethod is set, because computeMonthSchedule reads it on the
        // background thread.
        new MonthLoadTask().execute();
        binding.infoImage.setOnClickListener(new ReminderClickListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (reminderManager.isShowing()) reminderManager.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown and its notification end with the screen.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * Uses a random notification id so successive posts do not share one fixed id and replace each
     * other, barring a chance collision.
     */
    public void showNotification(String title, String body) {
        NotificationHelper notificationHelper = new NotificationHelper(context, new Pair<>(title, body));
        NotificationCompat.Builder notification = notificationHelper.buildNotification();
        notification.build().flags |= Notification.FLAG_SHOW_LIGHTS;
        int random = new Random().nextInt();
        notificationHelper.getNotificationManager().notify(random, notification.build());
    }

    /**
     * Joins a "dd/MM" date and a prayer time into "dd/MM time:00" and parses it. The pattern has
     * no year, so the instant lies in SimpleDateFormat's default year; callers only format its
     * clock time.
     */
    public long parseDateTime(String date, String time) {
        String dateTime = date + " " + time + ":00";
        Date nDate = null;
        try {
            nDate = shortDateTimeFormat.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return nDate.getTime();

    }

    /**
     * Resolves a 12-hour time plus meridiem to an instant around now. It first reads today's iftar
     * from iftarText at PM, then places targetTime on today's date. After noon and past iftar, an
     * AM time moves to tomorrow. Before noon and before sehrEndMillis, a PM time moves back to
     * yesterday. Hour 12 itself takes neither shift.
     */
    public long computeTimeMillis(String targetTime, String meridiem) {
        String dateTime = today + "/" + Calendar.getInstance().get(Calendar.YEAR) + " " + iftarText + ":00 PM";
        Date nDate = null;
        try {
            nDate = dateTimeFormat.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long iftarMillis = nDate.getTime();
        String targetTimeAM = today + "/" + Calendar.getInstance().get(Calendar.YEAR) + " " + targetTime + ":00 AM";
        String targetTimePM = today + "/" + Calendar.getInstance().get(Calendar.YEAR) + " " + targetTime + ":00 PM";
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(dateTimeFormat.parse(meridiem.equals("PM") ? targetTimePM : targetTimeAM));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Example with sehr "04:10" and iftar "06:05". At 22:00 the hour exceeds 12 and now is
        // past 18:05, so sehr becomes tomorrow 04:10. At 02:00 now is before sehr end, so iftar
        // becomes yesterday 18:05.
        if (meridiem.equals("AM") && Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > 12
                && System.currentTimeMillis() > iftarMillis)
            cal.add(Calendar.DATE, 1);
        else if (meridiem.equals("PM") && Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12
                && System.currentTimeMillis() < sehrEndMillis) {
            cal.add(Calendar.DATE, -1);
        }
        return cal.getTimeInMillis();
    }

    public final void updateProgress() {
        // Maximum and progress are both the span in whole seconds, so the ring starts full.
        binding.circleProgress.setMax((int) totalMillis / 1000);
        binding.circleProgress.setProgress((int) totalMillis / 1000);
    }

    /**
     * Builds one Ramadan row per entry of dates, in the same order. It runs on the task's
     * background thread, and a ParseException from dayFormat goes to the caller.
     */
    public void computeMonthSchedule() throws ParseException {
        // The calculator is reconfigured on every run, so a changed prayerMethod applies the next
        // time the month loads.
        prayerCalculator.timeFormat = prayerCalculator.FORMAT_24H;
        prayerCalculator.calcMethod = prayerMethod;
        prayerCalculator.asrMethod = DEFAULT_VALUE;
        prayerCalculator.highLatsMethod = prayerCalculator.HIGH_LATS_ANGLE_BASED;
        int[] offsets = {DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE,
                DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE,
                DEFAULT_VALUE, DEFAULT_VALUE};
        for (int i = 0; i < 8; i++) {
            prayerCalculator.offsets[i] = offsets[i];
        }
        // A new list, so a rerun replaces the month and the adapter's list is not touched here.
        ramadanDays = new ArrayList<>();
        for (String date : dates) {
            Calendar dayCalendar = Calendar.getInstance();
            // Parsing "dd/MM" leaves the parser's default year. The next line therefore sets year
            // and month from the fragment's calendar, and the day from the first two characters.
            dayCalendar.setTime(dayFormat.parse(date));
            dayCalendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), Integer.parseInt(date.substring(0, 2)));
            double lon = Double.valueOf(longitude);
            double lat = Double.valueOf(latitude);
            // The zone's offset on that day, with daylight saving. For example, 21 600 000 ms / 1000
            // / 3600 = 6.0 hours.
            double timeZone = (TimeZone.getDefault().getOffset(dayCalendar.getTimeInMillis())
                    / 1000.0 / 3600.0);
            // Entries 0 and 4 of the returned list are used as fajr and maghrib.
            ArrayList<String> prayerTimes = prayerCalculator.getPrayerTimes(dayCalendar, lat, lon, timeZone);
            fajrTime = prayerTimes.get(0);
            maghribTime = prayerTimes.get(4);
            // sehr ends three minutes before fajr, iftar is one minute after maghrib
            sehrMillis = parseDateTime(date, fajrTime) - 180000L;
            iftarMillis = parseDateTime(date, maghribTime) + 60000L;
            // Rows keep only "hh:mm" text, so a 19:02 iftar is shown as "07:02".
            Ramadan day = new Ramadan(date, timeFormat.format(sehrMillis), timeFormat.format(iftarMillis));
            ramadanDays.add(day);
        }
    }

    public final void refreshCountdown() {
        if (!sehrText.equals("") && !iftarText.equals("")) {
            long now = System.currentTimeMillis();
            // Must run before the iftar call, because computeTimeMillis reads sehrEndMillis to
            // decide whether the PM time still belongs to yesterday.
            sehrEndMillis = computeTimeMillis(sehrText, "AM");
            iftarStartMillis = computeTimeMillis(iftarText, "PM");
            // Inside the night window the countdown targets sehr. Example: iftar 18:05, sehr
            // tomorrow 04:10, now 22:00 gives remaining 6 h 10 min and total 10 h 5 min.
            if (now > iftarStartMillis && now <= sehrEndMillis) {
                binding.timingPeriodText.setText(resources.getString(R.string.remain_sehr_text));
                binding.todayDateText.setText(resources.getString(R.string.sehr_text) + sehrText + " AM");
                remainingMillis = sehrEndMillis - now;
                totalMillis = sehrEndMillis - iftarStartMillis;
            } else {
                binding.timingPeriodText.setText(resources.getString(R.string.remain_iftar_text));
                binding.todayDateText.setText(resources.getString(R.string.iftar_text) + iftarText + " PM");
                // Otherwise the countdown targets iftar. At 10:00 with sehr 04:10 and iftar 18:05,
                // remaining is 8 h 5 min and total is 13 h 55 min.
                remainingMillis = iftarStartMillis - now;
                totalMillis = iftarStartMillis - sehrEndMillis;
            }
            updateProgress();
            // No timer starts unless the target is still in the future. The timer ticks once per
            // second.
            if (remainingMillis > 0L) {
                countDownTimer = new IftarCountDownTimer(this, remainingMillis, 1000L).start();
            }
        }
    }

    /**
     * onPreExecute shows the loading indicator, doInBackground builds the dates and the schedule,
     * and onPostExecute applies them to the views. As an inner class it writes straight into the
     * fragment's fields.
     */
    public class MonthLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            binding.loadProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // Year and month are read from the fragment's calendar before the local calendar
                // below hides that field. The +1 and -1 cancel out.
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                Calendar calendar = Calendar.getInstance();
                // Clearing zeroes the time of day, so the walk starts at midnight on the 1st.
                calendar.clear();
                calendar.set(year, month - 1, 1);
                // Between 28 and 31 days, so a 30-day month yields "01/MM" through "30/MM" in
                // order.
                int numDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                // dates is refilled on each run, so a repeated load does not append a second
                // month.
                dates.clear();
                for (int day = 0; day < numDays; day++) {
                    String date = dayFormat.format(calendar.getTime());
                    dates.add(date);
                    calendar.add(Calendar.DATE, 1);
                }
                computeMonthSchedule();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            adapter.items = ramadanDays;
            adapter.notifyDataSetChanged();
            binding.loadProgress.setVisibility(View.GONE);
            // Stops any countdown from an earlier run before refreshCountdown may start a new one.
            if (countDownTimer != null) countDownTimer.cancel();
            // Today's Hijri date uses the Umm al-Qura variant in English. It prints an English
            // ordinal day, then the month name and year, read from the system clock in the local
            // zone with days starting at midnight.
            String identifier = "islamic-umalqura";
            CalendarFamily<HijriCalendar> chronotype = HijriCalendar.family();
            Locale locale = Locale.ENGLISH;
            ChronoFormatter.Builder<HijriCalendar> builder = ChronoFormatter.setUp(chronotype, locale);
            builder.addEnglishOrdinal(HijriCalendar.DAY_OF_MONTH);
            builder.addPattern(" MMMM yyyy", PatternType.CLDR);
            ChronoFormatter<HijriCalendar> format = builder.build().withCalendarVariant(identifier);
            binding.countRamadanText.setText(format.format(
                    SystemClock.inLocalView().now(chronotype, identifier, StartOfDay.MIDNIGHT).toDate()));

            // Rows are unique per day, so at most one matches. With no match, sehrText and
            // iftarText keep their earlier values, and an empty pair stops refreshCountdown.
            for (Ramadan ramadan : ramadanDays) {
                if (today.equals(ramadan.getDate())) {
                    sehrText = ramadan.getSehr();
                    iftarText = ramadan.getIftaar();
                }
            }

            refreshCountdown();

        }
    }
}
