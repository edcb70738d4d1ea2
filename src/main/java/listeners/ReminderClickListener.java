/*
 * Serves two roles through two constructors, each of which leaves the other field null; onClick
 * picks the role by which field is set.
 */
package listeners;

import android.view.View;

import com.mivirel.ummahnetwork.R;
import com.mivirel.ummahnetwork.ui.MainActivity;
import com.mivirel.ummahnetwork.ui.ramadan.RamadanFragment;

/**
 * Two callers: MainActivity's RESTART snackbar action installs the downloaded update; the Ramadan
 * screen's info icon shows its info sheet with the fasting note.
 */
public class ReminderClickListener implements View.OnClickListener {

    private final MainActivity activity;
    private final RamadanFragment fragment;

    public ReminderClickListener(MainActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public ReminderClickListener(RamadanFragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment != null) {
            // The message is set before show, so the sheet already holds the fasting note when it
            // appears; "info_msg" is the fragment tag.
            fragment.reminderManager.message = fragment.resources.getString(R.string.roja_info);
            fragment.reminderManager.show(fragment.getChildFragmentManager(), "info_msg");
            return;
        }
        // Reached only through the activity constructor. completeUpdate installs the downloaded
        // update and restarts the app.
        activity.appUpdateManager.completeUpdate();
    }
}
