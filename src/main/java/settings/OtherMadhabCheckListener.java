/*
 * Writes "shafi" under the madhab key when its button becomes checked, mirroring
 * HanafiCheckListener.
 */
package settings;

import android.widget.CompoundButton;

import com.mivirel.ummahnetwork.ui.setting.SettingFragment;

import app.support.Prefs;

/**
 * Stores the other (Shafi) madhab when its radio button is checked; only "shafi" reads as it.
 */
public class OtherMadhabCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingFragment fragment;

    public OtherMadhabCheckListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Unchecking writes nothing, so the stored value comes from whichever button was checked
        // last.
        if (isChecked) Prefs.putPref(fragment.context, fragment.madhabKey, "shafi");
    }
}
