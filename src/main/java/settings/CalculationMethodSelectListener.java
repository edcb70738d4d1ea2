/*
 * Writes the selected spinner position to Prefs under the fragment's method key, as a decimal
 * string.
 */
package settings;

import android.view.View;
import android.widget.AdapterView;

import com.mivirel.ummahnetwork.ui.setting.SettingFragment;

import app.support.Prefs;

/**
 * Stores the spinner's position, "0".."7", as the calculation method.
 */
public class CalculationMethodSelectListener implements AdapterView.OnItemSelectedListener {

    public final SettingFragment fragment;

    public CalculationMethodSelectListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A spinner also reports its initial selection, so a value is stored even before the user
        // picks one.
        Prefs.putPref(fragment.context, fragment.prayerMethodKey, String.valueOf(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
