package com.mivirel.ummahnetwork.ui.home;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.AlarmClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.core.app.NotificationCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.TaskExecutors;

import com.google.android.gms.location.LocationRequest;
import com.mivirel.ummahnetwork.R;
import com.mivirel.ummahnetwork.ui.MainActivity;

import app.binding.PrayerTimesBinding;

import app.home.ui.HomeClickListener;
import app.home.ui.LocationSettingsCallback;
import app.home.ui.PrayerCountdownTimer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import net.time4j.calendar.HijriCalendar;
import net.time4j.SystemClock;

import support.AppStateListener;
import app.support.LocaleHelper;
import app.support.LocationFetcher;
import app.support.LocationListener;
import app.support.MessageBottomSheet;
import app.support.NotificationHelper;
import app.support.PrayerTimes;
import app.support.Prefs;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;

import net.time4j.engine.StartOfDay;
import net.time4j.format.expert.ChronoFormatter;
import net.time4j.format.expert.PatternType;

public class HomeFragment extends Fragment implements LocationListener, AppStateListener {
    
    public PrayerTimesBinding binding;
    public Resources resources;
    public String prayerMethodKey = "prayer_method", madhabKey = "prayer_madhab", notifyKey = "ifter_sehr_notify";
    public String latitudeText, longitudeText, locationTextValue;
    public PrayerTimes prayerTimes;
    public int asrSchool, calcMethod;
    public CountDownTimer countDownTimer;
    public LocationFetcher locationFetcher;
    public LocationManager locationManager;
    public MessageBottomSheet messageBottomSheet;
    public SimpleDateFormat dateFormat, dateTimeFormat, fullDateFormat, timeFormat12;
    public String todayDate, fajrTime, sunriseTime, dhuhrTime,
            asrTime, asrEndTime, maghribTime, ishaTime, ishaEndText, ishaEndTime;
    public long fajrMillis, sunriseMillis, dhuhrMillis, asrMillis, asrEndMillis,
            maghribMillis, ishaMillis, remainingMillis, sehrAlarmMillis, ifterAlarmMillis,
            remainingTotal, nextFajrMillis, imsakMillis;
    public boolean nightPhase = false, asrPhase = false;
    public Context context;
    
    public void showNotification(String title,String message)
    {
        
        Log.d("HomeFragment", "showNotification: Triggered");
        
        Pair<String, String> content=new Pair<>(title,message);
        
        NotificationHelper notificationHelper=new NotificationHelper(context,content);
    
        NotificationCompat.Builder compat =notificationHelper.buildNotification();
    
        Notification notification=compat.build();
    
        // The lights flag is added after build(), so it applies to this notification only.
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
    
        // Each notification gets a random id, so a new one normally adds to earlier ones instead
        // of replacing them.
        notificationHelper.getNotificationManager().notify(new Random().nextInt(), notification);
         
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
    
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // The context is taken from the container, so a null container is not supported here.
        context = container.getContext();
        //prepare necessary services and set required data to their specific field
        refreshState();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        
        //dismiss the bottom sheet if it is still showing
        if (messageBottomSheet.isShowing()) {
            messageBottomSheet.dismiss();
        }
        
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        //a destroyed Home's countdown must not end on a detached fragment
        if (countDownTimer != null) countDownTimer.cancel();
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        
        //set all the localized static texts
        applyLocalizedTexts();
    
        //calculate and show the prayer times
        updateTimes();
        
        binding.refreshLocationButton.setOnClickListener(new HomeClickListener(this, 0));
    
        //jumma info click listener to open bottom modal sheet
        binding.infoJumma.setOnClickListener(new HomeClickListener(this, 1));
        //roja info click listener to open bottom modal sheet
        binding.infoRoja.setOnClickListener(new HomeClickListener(this, 2));
        
        
        //set an alarm for sehr
        binding.alarmSehrButton.setOnClickListener(new HomeClickListener(this, 3));
        
        //set an alarm for iftar
        binding.alarmIftarButton.setOnClickListener(new HomeClickListener(this, 4));
        
        
    }
    
    /**
     * Called once a location arrives. refreshState must run before updateTimes, so the new
     * coordinates are loaded and the old countdown is cancelled.
     */
    @Override
    public void onLocationFound() {
        //reload the state for the new address
        refreshState();
        //apply those changes to UI
        applyLocalizedTexts();
        //recalculate the prayer times
        updateTimes();
        //stop the location refresh button after receiving location and changing data
        binding.refreshLocationButton.clearAnimation();
    }
    
    public void showNoInternetDialog() {
        
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogView = inflater.inflate(R.layout.no_internet_dialogue, null);
        
        dialog.setCancelable(true);
        // The window background is made transparent, so only the dialog layout's own background
        // shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        
        Button retry = dialogView.findViewById(R.id.retryButton);
        Button cancel = dialogView.findViewById(R.id.cancelButton);
        
        retry.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry checks the network again. When it is still down, a new dialog
                        // opens and this one is dismissed.
                        boolean isNetworkAvailable = LocationFetcher.isNetworkAvailable();
                        if (isNetworkAvailable) {
                            //call for location listener
                            refreshLocation();
                        } else {
                            //call for dialog for internet connection requirement for location fetch
                            showNoInternetDialog();
                        }
                        dialog.dismiss();
                        
                    }
                });
        
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                
            }
        });
        
        dialog.setView(dialogView);
        dialog.show();
    }
    
    
    //true when the saved madhab preference is shafi
    public final boolean isShafiMadhab() {
        // The comparison is case-sensitive, so only the exact value "shafi" selects shafi.
        return Prefs.getPref(context, madhabKey).equals("shafi");
    }
    
    /**
     * Turns an "HH:mm" time from the prayer list into epoch milliseconds on todayDate, adjusted by
     * a day around midnight. If parsing fails, the calendar keeps the current moment.
     */
    public long timeToMillis(String time) {
        
        //get a clander value
        Calendar alarmTime = Calendar.getInstance();
        
        //append current date to given time
        String timeDate = todayDate + " " + time + ":00";
        
        //get time date from a time string and set it to the clender object
        try {
            alarmTime.setTime(dateTimeFormat.parse(timeDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        
        // now compare current tome to set the date to next day if the current time is before mid night but prayer is after midnight
        // this will return tomorrows time after midnight
        
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > 12 && Integer.parseInt(time.substring(0, 2)) < 12)
            alarmTime.add(Calendar.DATE, 1);
            //same way if midnight passed over this will return yesterday
        else if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12 && Integer.parseInt(time.substring(0, 2)) > 12)
            alarmTime.add(Calendar.DATE, -1);
        
        //set values to a long variable
        long timeInMillis = alarmTime.getTimeInMillis();
        return timeInMillis;
    }
    
    //converts a time of today to milli-seconds without day adjustment
    public long timeToMillisExact(String time) {
        //append current date to given time
        String timeDate = todayDate + " " + time + ":00";
        Date date = null;
        
        //get time date from a time string
        try {
            date = dateTimeFormat.parse(timeDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }
    
    /**
     * Converts "HH:mm" to the "hh:mm aa" form. For example, "13:05" becomes "1:05 pm", which is
     * reparsed as "01:05 pm", and "00:15" becomes "12:15 am".
     */
    public String formatTime12(String time) {
        String amOrPm;
        String time12;
        
        //get hour to check if this greater than 12
        int hour24 = Integer.parseInt(time.substring(0, 2));
        
        //if its greater than 12, it is pm
        if (hour24 >= 12) amOrPm = "pm";
        else amOrPm = "am";
        
        //if it grator than 12 remove 12 with actual hour
        if (hour24 > 12) hour24 -= 12;
        else if (hour24 == 0) hour24 = 12;
        
        
        //append that pm with hour minute adding am or pm to be pasrced later
        time12 = hour24 + time.substring(2) + " " + amOrPm;
        //now return the format data from string to string hh:mm aa format
        Date date = null;
        
        try {
            date = timeFormat12.parse(time12);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        
        //return 12.00 pm format
        return timeFormat12.format(date);
    }
    
    /**
     * Adds a minute to an "HH:mm" time, carrying into the hour at 60 and wrapping 24 to 00, so
     * "15:42" becomes "15:43", "15:59" becomes "16:00" and "00:07" becomes "00:08".
     */
    public String addOneMinute(String time) {
        int hour = Integer.parseInt(time.substring(0, 2));
        int minute = Integer.parseInt(time.substring(3, 5));
        minute++;
        String newTime;
        
        if (minute < 10) newTime = hour + ":0" + minute;
        else if (minute >= 60) newTime = ++hour % 24 + ":00";
        else newTime = hour + ":" + minute;
        
        return newTime.length() < 5 ? "0" + newTime : newTime;
    }
    
    //initialize the very necessary service objects for use in this activity
    public void refreshState() {
    
        ((MainActivity) requireActivity()).homeFragment = HomeFragment.this;
    
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    
        locationFetcher = new LocationFetcher(context, binding.progressBarCircle, this);
    
        latitudeText = Prefs.getPref(context,"lat");
    
        longitudeText = Prefs.getPref(context,"lon");
    
        locationTextValue = Prefs.getPref(context,"address");
    
        String prefLanguage = Prefs.getPref(context,"country");
    
        // "BD" forces Bengali and "default" forces English. Any other value keeps the current
        // locale.
        if (prefLanguage.equalsIgnoreCase("BD")) LocaleHelper.setLocale(context, "bn");
    
        else if (prefLanguage.equals("default")) LocaleHelper.setLocale(context, "en");
    
        ((MainActivity) requireActivity()).applyLocalizedTexts();
    
        // resources is reassigned only for an "en" or "bn" locale. Every getString call in this
        // class reads from it.
        if (LocaleHelper.getLanguage(context).equalsIgnoreCase("en")) {
            
            resources = LocaleHelper.setLocale(context, "en").getResources();
        } else if (LocaleHelper.getLanguage(context).equalsIgnoreCase("bn")) {
            
            resources = LocaleHelper.setLocale(context, "bn").getResources();
        }
    
        dateFormat = new SimpleDateFormat("dd-MM-yyyy");
    
        dateTimeFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    
        fullDateFormat = new SimpleDateFormat("EEEE, dd MMMM", Locale.getDefault());
    
        timeFormat12 = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
    
        // todayDate is fixed here. Every timeToMillis call pastes its times onto it, as
        // "dd-MM-yyyy HH:mm:00".
        todayDate = dateFormat.format(new Date());
    
        prayerTimes = new PrayerTimes();
    
        // A fresh sheet is created on every reload. onResume relies on this having run in
        // onCreateView.
        messageBottomSheet = new MessageBottomSheet();
        
        //asr school from the chosen madhab -> shafi, hanafi
        asrSchool = isShafiMadhab() ? prayerTimes.ASR_SHAFI : prayerTimes.ASR_HANAFI;
    
        //calculation method from the saved preference
        switch (Prefs.getPref(context, prayerMethodKey)) {
            // An empty preference is treated as "0" and falls back to Umm al-Qura, the same as
            // unknown values.
            case "0":
            case "":
                calcMethod = prayerTimes.METHOD_UMM_AL_QURA;
                break;
            case "1":
                calcMethod = prayerTimes.METHOD_EGYPT;
                break;
            case "2":
                calcMethod = prayerTimes.METHOD_KARACHI;
                break;
            case "3":
                calcMethod = prayerTimes.METHOD_ISNA;
                break;
            case "4":
                calcMethod = prayerTimes.METHOD_MWL;
                break;
            case "5":
                calcMethod = prayerTimes.METHOD_MAKKAH;
                break;
            case "6":
                calcMethod = prayerTimes.METHOD_TEHRAN;
                break;
            case "7":
                calcMethod = prayerTimes.METHOD_JAFARI;
                break;
            default:
                calcMethod = prayerTimes.METHOD_UMM_AL_QURA;
                break;
        }
    
        //stop the running countdown
        if (countDownTimer != null)
            countDownTimer.cancel();
        remainingMillis = 0;
        remainingTotal = 0;
        
    }
    
    /**
     * Uses the device's current day of week, so Friday labels follow the local date.
     */
    public boolean isFriday() {
        
        Calendar calendar = Calendar.getInstance();
        
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            
            return true;
        }
        
        return false;
    }
    
    public final void refreshLocation() {
        
        boolean isNetworkAvailable = LocationFetcher.isNetworkAvailable();
        if (isNetworkAvailable) {
            boolean isEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // With GPS off, the device settings are checked first through
            // LocationSettingsCallback. Otherwise the location is requested directly.
            if (!isEnabled) {
    
                //set request for enabling a specific set 's setting to get connect to the provider which u need in this time GPS
                LocationRequest lRequest = new LocationRequest();
                lRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    
                //add object to the request list
                ArrayList<LocationRequest> requests = new ArrayList<LocationRequest>();
                requests.add(lRequest);
    
                //check the device's location settings against this request
                com.google.android.gms.tasks.Task<LocationSettingsResponse> settingsTask = new com.google.android.gms.location.SettingsClient(context).checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build());
    
                //sending request
                settingsTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new LocationSettingsCallback(requireActivity()));
    
            } else {
                //location providor(GPS) is enabled , so now request for location value to user
                locationFetcher.requestLocation();
            }
    
            //show refresh button's infinite rotation animation
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_clockwise);
            binding.refreshLocationButton.startAnimation(animation);
        } else {
            //call for dialog for internet connection requirement for location fetch
            showNoInternetDialog();
        }
        
        
    }
    
    public void updateTimes() {
        
        prayerTimes.timeFormat = prayerTimes.FORMAT_24H;
        prayerTimes.calcMethod = calcMethod;
        prayerTimes.asrMethod = asrSchool;
        prayerTimes.highLatsMethod = prayerTimes.HIGH_LATS_ANGLE_BASED;
        
        // There are eight zero offsets, one for each entry in the returned time list.
        int[] offsets = {0, 0, 0, 0, 0, 0, 0, 0};
        
        for (int i = 0; i < 8; i++) {
            prayerTimes.offsets[i] = offsets[i];
        }
        
        Date date = new Date();
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTime(date);
        
        // latitudeText and longitudeText hold the saved "lat" and "lon" preferences. Both must
        // parse as doubles, or valueOf throws.
        Double latitude = Double.valueOf(latitudeText);
        Double longitude = Double.valueOf(longitudeText);
        
        //device's current time offset in hour
        double timezone = TimeZone.getDefault().getOffset(date.getTime()) / 1000.0 / 3600;
        
        //calculate today's prayer times
        ArrayList<String> prayerTimes = this.prayerTimes.getPrayerTimes(rightNow, latitude, longitude, timezone);
        
        // The list order is fixed: fajr, sunrise, dhuhr, asr, asr end, maghrib, isha, isha end.
        fajrTime = prayerTimes.get(0);
        sunriseTime = prayerTimes.get(1);
        dhuhrTime = prayerTimes.get(2);
        asrTime = prayerTimes.get(3);
        asrEndTime = prayerTimes.get(4);
        maghribTime = prayerTimes.get(5);
        ishaTime = prayerTimes.get(6);
        ishaEndTime = prayerTimes.get(7);
        //text view's value seting
        ishaEndText = formatTime12(isShafiMadhab() ? ishaEndTime : fajrTime);
        binding.fazrTime.setText(formatTime12(fajrTime) + " - " + formatTime12(sunriseTime));
        binding.dhurTime.setText(formatTime12(dhuhrTime) + " - " + formatTime12(asrTime));
        // A period's displayed start is one minute after the previous period's end, so two
        // adjacent ranges never show the same minute.
        binding.asrTime.setText(formatTime12(addOneMinute(asrTime)) + " - " + formatTime12(asrEndTime));
        binding.magribTime.setText(formatTime12(addOneMinute(maghribTime)) + " - " + formatTime12(ishaTime));
        binding.ishaTime.setText(formatTime12(addOneMinute(ishaTime)) + " - " + ishaEndText);
        binding.sunRiseTime.setText(formatTime12(sunriseTime));
        binding.sunSetTime.setText(formatTime12(asrEndTime));
        binding.midnightTime.setText(formatTime12(ishaEndTime));
        
        //lets create the current time in mili-seconds to compare with the pray times
        long now = System.currentTimeMillis();
        
        fajrMillis = timeToMillis(fajrTime);
        dhuhrMillis = timeToMillisExact(dhuhrTime);
        asrMillis = timeToMillisExact(asrTime);
        sunriseMillis = timeToMillis(sunriseTime);
        //imsak time is one hour after sunrise
        String imsakTimeText = sunriseTime;
        // Only the hour is bumped, so sunrise "05:48" becomes "06:48". The last three characters
        // keep ":48", so the minutes carry over unchanged.
        int imsakHour = Integer.parseInt(imsakTimeText.substring(0, 2)) + 1;
        String imsakHourText = String.valueOf(imsakHour);
        if (imsakHour < 10) imsakHourText = "0" + imsakHour;
        imsakTimeText = imsakHourText + imsakTimeText.substring(imsakTimeText.length() - 3);
        
        //append current date to the imsak time
        String imsakTimeDate = todayDate + " " + imsakTimeText + ":00";
        Date imsakDate = null;
        
        //get the sunRise 's 1 hour forward time's exact time date from a time string
        try {
            imsakDate = dateTimeFormat.parse(imsakTimeDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        
        imsakMillis = imsakDate.getTime();
        asrEndMillis = timeToMillisExact(asrEndTime);
        maghribMillis = timeToMillisExact(maghribTime);
        ishaMillis = timeToMillis(ishaTime);
        //render necessary action required by the madhab
        nextFajrMillis = isShafiMadhab() ? timeToMillis(ishaEndTime) : fajrMillis;
        //iftar alarm one minute after sunset, sehr alarm three minutes before fajr
        ifterAlarmMillis = asrEndMillis + 60000;
        // A fajr of 04:30 gives a sehr alarm of 04:27.
        sehrAlarmMillis = fajrMillis - 180000;
        
        //now update alarn time
        binding.ifterTime.setText(timeFormat12.format(ifterAlarmMillis));
        binding.sehrTime.setText(timeFormat12.format(sehrAlarmMillis));
        
        String currentPrayer;
        asrPhase = nightPhase = false;
        
        // The branches are checked in order and the first match wins. Any moment that matches none
        // of them falls through to "None", which counts down to dhuhr.
        if (now >= fajrMillis && now < sunriseMillis) {  // fazr
            currentPrayer = "Fazr";
            remainingMillis = sunriseMillis - now;
            remainingTotal = sunriseMillis - fajrMillis;
            
            
        } else if (now >= dhuhrMillis && now < asrMillis) {  //dhuhr
    
            if (isFriday()) currentPrayer = "Jummah";
            else currentPrayer = "Dhuhr";
            
            remainingMillis = asrMillis - now;
            remainingTotal = asrMillis - dhuhrMillis;
            
            
        } else if (now >= asrMillis && now < asrEndMillis) {  //Asr
            
            asrPhase = true;
            
            currentPrayer = "Asr";
            remainingMillis = asrEndMillis - now;
            remainingTotal = asrEndMillis - asrMillis;
            
            
        } else if (now >= maghribMillis && now < ishaMillis) {   //maghrib
            
            currentPrayer = "Maghrib";
            remainingMillis = ishaMillis - now;
            remainingTotal = ishaMillis - maghribMillis;
            
            
        } else if (now >= ishaMillis && now < nextFajrMillis) { // isha
            
            if (!isShafiMadhab()) nightPhase = true;
            
            currentPrayer = "Isha";
            remainingMillis = nextFajrMillis - now;
            remainingTotal = nextFajrMillis - ishaMillis;
            
            
        } else if ((isShafiMadhab() && (now >= nextFajrMillis && now < fajrMillis))) {
    
            nightPhase = true;
            
            currentPrayer = "fazrNext";
            remainingMillis = fajrMillis - now;
            remainingTotal = fajrMillis - nextFajrMillis;
    
        } else if (now >= sunriseMillis && now < imsakMillis) {
            
            currentPrayer = "Imsak";
            remainingMillis = imsakMillis - now;
            remainingTotal = imsakMillis - sunriseMillis;
            
            
        } else {
    
            currentPrayer = "None";
            remainingMillis = dhuhrMillis - now;
            remainingTotal = dhuhrMillis - sunriseMillis;
            
        }
        
        //takes out some color from all of the time's info container
        binding.remainTimeLabel.setText(resources.getString(R.string.remainTimeLabelText));
        binding.fazrTimeLayout.setBackgroundResource(R.color.time_card_color);
        binding.dhurTimeLayout.setBackgroundResource(R.color.time_card_color);
        binding.asrTimeLayout.setBackgroundResource(R.color.time_card_color);
        binding.magribTimeLayout.setBackgroundResource(R.color.time_card_color);
        binding.ishaTimeLayout.setBackgroundResource(R.color.time_card_color);
        binding.imsakTimeLayout.setBackgroundResource(R.color.time_card_color);
    
        switch (currentPrayer) {
            default:
                binding.currentPrayer.setText(resources.getString(R.string.upcomingLabelText));
    
                if (isFriday()) binding.remainTimeLabel.setText(resources.getString(R.string.jummaStartText));
                else binding.remainTimeLabel.setText(resources.getString(R.string.dhurStartText));
    
                binding.currentPrayerTimeLabel.setText(resources.getString(R.string.startTimeText));
                binding.currentPrayerEnd.setText(formatTime12(dhuhrTime));
                break;
    
            case "Fazr":
                binding.currentPrayer.setText(resources.getString(R.string.fazrLabelText));
                binding.fazrTimeLayout.setBackgroundResource(R.color.active_prayer);
                binding.currentPrayerTimeLabel.setText(resources.getString(R.string.endTimeLabelText));
                binding.currentPrayerEnd.setText(formatTime12(sunriseTime));
                break;
    
            case "Jummah":
                binding.currentPrayer.setText(resources.getString(R.string.jummaLabelText));
                binding.dhurTimeLayout.setBackgroundResource(R.color.active_prayer);
                binding.currentPrayerTimeLabel.setText(resources.getString(R.string.endTimeLabelText));
                binding.currentPrayerEnd.setText(formatTime12(asrTime));
                break;
    
            case "Dhuhr":
                binding.currentPrayer.setText(resources.getString(R.string.dhurLabelText));
                binding.dhurTimeLayout.setBackgroundResource(R.color.active_prayer);
                binding.currentPrayerTimeLabel.setText(resources.getString(R.string.endTimeLabelText));
                binding.currentPrayerEnd.setText(formatTime12(asrTime));
                break;
    
            case "Asr":
                binding.currentPrayer.setText(resources.getString(R.string.asrLabelText));
                binding.asrTimeLayout.setBackgroundResource(R.color.active_prayer);
                binding.currentPrayerTimeLabel.setText(resources.getString(R.string.endTimeLabelText));
                binding.currentPrayerEnd.setText(formatTime12(asrEndTime));
                break;
    
            case "Maghrib":
                binding.currentPrayer.setText(resources.getString(R.string.magribLabelText));
                binding.magribTimeLayout.setBackgroundResource(R.color.active_prayer);
                binding.currentPrayerTimeLabel.setText(resources.getString(R.string.endTimeLabelText));
                binding.currentPrayerEnd.setText(formatTime12(ishaTime));
                break;
    
            case "Isha":
                binding.currentPrayer.setText(resources.getString(R.string.ishaLabelText));
                binding.ishaTimeLayout.setBackgroundResource(R.color.active_prayer);
                binding.currentPrayerTimeLabel.setText(resources.getString(R.string.endTimeLabelText));
                binding.currentPrayerEnd.setText(ishaEndText);
                break;
    
            case "fazrNext":
                binding.currentPrayer.setText(resources.getString(R.string.upcomingLabelText));
                binding.remainTimeLabel.setText(resources.getString(R.string.nextFazrText));
                binding.currentPrayerTimeLabel.setText(resources.getString(R.string.startTimeText));
                binding.currentPrayerEnd.setText(formatTime12(fajrTime));
                break;
    
        }
        
        //this update the progress bar
        updateProgress();
        //which trigers this code to start a timer and set those remaining value to it
        if (remainingMillis > 0) countDownTimer = new PrayerCountdownTimer(this, remainingMillis, 1000).start();
    }

    public void setAlarm(String time, String message) {
        
        //get hour minute from time string
        int hour = Integer.valueOf(time.substring(0, 2));
        // Minutes come from characters 3 and 4 of the "hh:mm" text.
        int minute = Integer.valueOf(time.substring(3, 5));
        // The alarm text comes from timeFormat12 ("hh:mm aa"), so "06:11 pm" gives 6 and needs 12
        // added to become 18. Sehr is assumed to be a.m. and is passed as is.
        if (message.equals("Iftar")) hour += 12;
        //start alarm activity
        Intent setAlarmActivity = new Intent(AlarmClock.ACTION_SET_ALARM);
        //add extra hour minute message
        setAlarmActivity.putExtra(AlarmClock.EXTRA_HOUR, hour);
        setAlarmActivity.putExtra(AlarmClock.EXTRA_MINUTES, minute);
        setAlarmActivity.putExtra(AlarmClock.EXTRA_MESSAGE, message);
        startActivity(setAlarmActivity);
    }
    
    /**
     * This reads resources, fullDateFormat and locationTextValue, so refreshState must have run
     * first.
     */
    public void applyLocalizedTexts() {
    
        binding.sunLabel.setText(resources.getString(R.string.sunRiseText));
    
        binding.sunsetLabel.setText(resources.getString(R.string.sunSetText));
    
        binding.fazrLabel.setText(resources.getString(R.string.fazrLabelText));
    
        if (isFriday()) {
            
            binding.dhurLabel.setText(resources.getString(R.string.jummaLabelText));
            binding.infoJumma.setVisibility(View.VISIBLE);
        } else {
            
            binding.dhurLabel.setText(resources.getString(R.string.dhurLabelText));
            binding.infoJumma.setVisibility(View.GONE);
        }
    
        binding.asrLabel.setText(resources.getString(R.string.asrLabelText));
    
        binding.magribLabel.setText(resources.getString(R.string.magribLabelText));
    
        binding.ishaLabel.setText(resources.getString(R.string.ishaLabelText));
    
        binding.midNightLabel.setText(resources.getString(R.string.midNightLabelText));
    
        binding.ifterLabel.setText(resources.getString(R.string.iftarStartLabel));
    
        binding.sehrLabel.setText(resources.getString(R.string.sehrEndLabel));
    
        binding.alarmIftarButton.setText(resources.getString(R.string.alarmSetText));
    
        binding.alarmSehrButton.setText(resources.getString(R.string.alarmSetText));
    
        binding.locationText.setText(locationTextValue);
    
        String englishDateString = fullDateFormat.format(new Date());
    
        binding.englishDate.setText(englishDateString);
    
        //today's hijri date in english
        String arabicFormat = " MMMM yyyy";
        
        Locale englishLocale = Locale.ENGLISH;
    
        net.time4j.engine.CalendarFamily<HijriCalendar> hijriFamily = HijriCalendar.family();
        
        
        ChronoFormatter.Builder<HijriCalendar> arabicFormatHelper = ChronoFormatter.setUp(hijriFamily, englishLocale);
    
        arabicFormatHelper.addEnglishOrdinal(HijriCalendar.DAY_OF_MONTH);
    
        arabicFormatHelper.addPattern(arabicFormat, PatternType.CLDR);
    
        // The Hijri date uses the "islamic-umalqura" variant with English month names, whatever
        // the app locale.
        ChronoFormatter<HijriCalendar> arabicEngFormatter = arabicFormatHelper.build().withCalendarVariant("islamic-umalqura");
        
        StartOfDay startOfDay = StartOfDay.MIDNIGHT;
    
    
        //get hijari date of today
        String arabicDate = arabicEngFormatter.format(SystemClock.inLocalView().now(hijriFamily, "islamic-umalqura", startOfDay).toDate());
    
        binding.arabicDate.setText(arabicDate);
    
    }
    
    /**
     * Resets the bar to a full span. The running timer is left to move it from there.
     */
    public final void updateProgress() {
    
        //set max to check the progress value in int
        binding.prayerProgress.setMax((int) remainingTotal / 1000);
    
        binding.prayerProgress.setProgress((int) remainingTotal / 1000);
    }
}
