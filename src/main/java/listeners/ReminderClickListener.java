package listeners;

import android.view.View;

import com.mivirel.ummahnetwork.ui.MainActivity;

/**
 * Two callers: MainActivity's RESTART snackbar action installs the downloaded update; the Ramadan
 * screen's info icon shows its info sheet with the fasting note.
 */
public class ReminderClickListener implements View.OnClickListener {

    private final MainActivity activity;

    public ReminderClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.appUpdateManager.completeUpdate();
    }
}
