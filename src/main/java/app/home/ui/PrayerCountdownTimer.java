/*
 * Counts down to the next prayer time for HomeFragment. Each tick writes the remaining time into
 * the fragment, formats it as text, sets the progress ring and switches the colors when little
 * time is left. At zero it may post the Iftar or Sehri notification. onFinish has the fragment
 * recompute its state and times.
 */
package app.home.ui;

import android.os.CountDownTimer;

import com.mivirel.ummahnetwork.R;
import com.mivirel.ummahnetwork.ui.home.HomeFragment;

import java.util.Calendar;
import java.util.Locale;

import app.support.Prefs;

public class PrayerCountdownTimer extends CountDownTimer {

    public final HomeFragment fragment;

    public PrayerCountdownTimer(HomeFragment homeFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        fragment = homeFragment;
    }

    public void onFinish() {
        fragment.refreshState();
        fragment.updateTimes();
    }

    public void onTick(long millisUntilFinished) {
        // Stored on the fragment so it can read the remaining time outside this timer.
        fragment.remainingMillis = millisUntilFinished;

        // For 3,725,000 ms: 3725 seconds, 1 hour, 2 minutes, 5 seconds, shown as "1:02:05".
        long seconds = millisUntilFinished / 1000L;
        int totalSeconds = (int) seconds;
        int hours = totalSeconds / 3600;
        int minutes = (int) (seconds % 3600L) / 60;
        int secondsOfMinute = totalSeconds % 60;

        // The normal green and yellow style is set on every tick, so the warning style below holds
        // only while its condition stays true.
        fragment.binding.prayerProgress.setProgressDrawable(fragment.context.getResources().getDrawable(R.drawable.circle_green_progress));
        fragment.binding.remainingTime.setTextColor(fragment.context.getResources().getColor(R.color.colorYellow));
        String time;
        if (hours > 0) {
            time = String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, secondsOfMinute);
        } else {
            time = String.format(Locale.getDefault(), "%02d:%02d", minutes, secondsOfMinute);

            // Warning colors apply only under an hour, once minutes reach 20 or fewer.
            if (minutes <= 20) {
                fragment.binding.prayerProgress.setProgressDrawable(fragment.context.getResources().getDrawable(R.drawable.circle_warning_progress));
                fragment.binding.remainingTime.setTextColor(fragment.context.getResources().getColor(R.color.colorWarning));
            }
        }

        fragment.binding.remainingTime.setText(time);
        // Progress is in seconds, so the ring's maximum has to be set in the same unit.
        fragment.binding.prayerProgress.setProgress(totalSeconds);

        // Fires only at the 00:00:00 tick, while a fasting phase flag is set and the notify
        // preference is "yes"; each branch clears its own flag so it fires once.
        if ((fragment.asrPhase || fragment.nightPhase) && Prefs.getPref(fragment.context, fragment.notifyKey).equals("yes") && hours == 0 && minutes == 0 && secondsOfMinute == 0) {
            // After 12:00 the alert is taken as Iftar, otherwise as the end of Sehri, whichever
            // phase flag was set.
            if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > 12) {
                fragment.asrPhase = false;
                fragment.showNotification("Iftar time is started", "Iftar time has started, you can start eating");
            } else {
                fragment.nightPhase = false;
                fragment.showNotification("Sehri time is end", "Get ready for Fajr prayers and fasting");
            }
        }
    }
}
