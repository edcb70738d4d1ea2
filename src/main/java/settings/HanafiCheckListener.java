/*
 * Writes "hanafi" under the madhab key when its button becomes checked.
 */
package settings;

import android.widget.CompoundButton;

import com.mivirel.ummahnetwork.ui.setting.SettingFragment;

import app.support.Prefs;

/**
 * Stores the Hanafi madhab when its radio button is checked.
 */
public class HanafiCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingFragment fragment;

    public HanafiCheckListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The unchecked event is ignored; the other button's listener writes its own value for
        // that change.
        if (isChecked) Prefs.putPref(fragment.context, fragment.madhabKey, "hanafi");
    }
}
