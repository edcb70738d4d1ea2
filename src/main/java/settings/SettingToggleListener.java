/*
 * Handles every settings toggle in one listener: position 0 stores the notification choice and
 * relabels its box, while 1 and 2 switch the app language, store the matching country value, then
 * redraw the settings screen and tell its listener.
 */
package settings;

import android.widget.CompoundButton;

import com.mivirel.ummahnetwork.R;
import com.mivirel.ummahnetwork.ui.setting.SettingFragment;

import app.support.LocaleHelper;
import app.support.Prefs;

/**
 * Shared by the settings toggles, told apart by which: 0 the sehri/iftar notification check box,
 * 1 English, 2 Bangla.
 */
public class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingFragment fragment;
    public final int which;

    public SettingToggleListener(SettingFragment fragment, int which) {
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (which == 0) {
            // Stored as the exact string yes or no, which IftarCountDownTimer.onFinish compares
            // against.
            Prefs.putPref(fragment.context, fragment.notifyKey, isChecked ? "yes" : "no");
            button.setText(fragment.resources.getString(isChecked ? R.string.enabled_text : R.string.disabled_text));
            return;
        }
        // Unchecking the other language's button is part of the same change.
        if (!isChecked) return;
        // Any which other than 1 picks Bangla, so only 1 gives English.
        LocaleHelper.setLocale(fragment.context, which == 1 ? "en" : "bn");
        // SplashActivity and HomeFragment read "BD" as Bangla and "default" as English.
        Prefs.putPref(fragment.context, fragment.countryKey, which == 1 ? "default" : "BD");
        fragment.refreshViews();
        if (fragment.listener != null) fragment.listener.onDone();
    }
}
