/*
 * Drives the Ramadan screen's countdown: each tick writes the time left into the fragment and into
 * its ring and text. The finish zeroes them, may post a sehri or iftar notification, then asks the
 * fragment for the next countdown. Both callbacks read fragment.binding, so that binding has to
 * exist whenever the timer fires.
 */
package timers;

import android.os.CountDownTimer;

import com.mivirel.ummahnetwork.ui.ramadan.RamadanFragment;

import java.util.Calendar;
import java.util.Locale;

import app.support.Prefs;

/**
 * Counts down to the Ramadan screen's next sehri end or iftar: each tick redraws the ring and the
 * time left; at the end it may post the notification and starts the next countdown.
 */
public class IftarCountDownTimer extends CountDownTimer {

    public final RamadanFragment fragment;

    public IftarCountDownTimer(RamadanFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Kept in the fragment on every tick, so the fragment holds the time left; onFinish sets
        // it to 0.
        fragment.remainingMillis = millisUntilFinished;
        // 3,725,000 ms gives "1:02:05" and 125,000 ms gives "02:05".
        int seconds = (int) (millisUntilFinished / 1000L);
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        String time = hours > 0
                ? String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds % 60)
                : String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds % 60);
        fragment.binding.timeText.setText(time);
        // The ring's maximum is the whole span in seconds (RamadanFragment.updateProgress).
        fragment.binding.circleProgress.setProgress(seconds);
    }

    @Override
    public void onFinish() {
        // CountDownTimer never ticks at zero, so the final 00:00 and the empty ring are written
        // here.
        fragment.remainingMillis = 0L;
        fragment.binding.timeText.setText(String.format(Locale.getDefault(), "%02d:%02d", 0, 0));
        fragment.binding.circleProgress.setProgress(0);
        // Only the exact value "yes" turns the notification on. After noon the ended countdown
        // was iftar's, before noon sehri's.
        if (Prefs.getPref(fragment.context, fragment.notifyKey).equals("yes")) {
            if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > 12) {
                fragment.showNotification("Iftar time is started", "Iftar time has started, you can start eating");
            } else {
                fragment.showNotification("Sehri time is end", "Get ready for Fajr prayers and fasting");
            }
        }
        // Called last, after any notification, to start the next countdown.
        fragment.refreshCountdown();
    }
}
