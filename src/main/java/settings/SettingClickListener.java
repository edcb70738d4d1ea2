/*
 * Fills the fragment's shared info sheet with one of two notes and shows it under the "info_msg"
 * tag.
 */
package settings;

import android.view.View;

import com.mivirel.ummahnetwork.R;
import com.mivirel.ummahnetwork.ui.setting.SettingFragment;

/**
 * Opens the settings info sheet: which 0 explains the calculation method, 1 the madhab.
 */
public class SettingClickListener implements View.OnClickListener {

    public final SettingFragment fragment;
    public final int which;

    public SettingClickListener(SettingFragment fragment, int which) {
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        // Any which other than 0 selects the madhab note. The message has to be set before show so
        // the sheet opens with it.
        fragment.reminderManager.message = fragment.resources.getString(which == 0 ? R.string.method_note : R.string.madhab_note);
        fragment.reminderManager.show(fragment.getChildFragmentManager(), "info_msg");
    }
}
