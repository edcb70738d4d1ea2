/*
 * Builds the settings screen: it writes localized labels and sets each control from stored
 * preferences, then attaches listener objects that react to later changes. refreshViews does the
 * filling and runs from onCreateView, before onViewCreated attaches the listeners, so that first
 * fill triggers none of them. The hosting activity is kept as a Callback when it implements that
 * interface.
 */
package com.mivirel.ummahnetwork.ui.setting;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.mivirel.ummahnetwork.R;

import app.binding.SettingsBinding;
import app.support.Callback;
import app.support.LocaleHelper;
import app.support.MessageBottomSheet;
import app.support.Prefs;

import settings.CalculationMethodSelectListener;
import settings.HanafiCheckListener;
import settings.OtherMadhabCheckListener;
import settings.SettingClickListener;
import settings.SettingToggleListener;

public class SettingFragment extends Fragment {

    public SettingsBinding binding;
    public MessageBottomSheet reminderManager;
    public Context context;
    public Callback listener;
    /**
     * The same "prayer_method" key is read by RamadanFragment to choose its calculation method.
     */
    public String prayerMethodKey = "prayer_method";
    public String madhabKey = "prayer_madhab";
    public String notifyKey = "ifter_sehr_notify";
    public String countryKey = "country";
    public static final int DEFAULT_VALUE = 0;
    public Resources resources;
    /**
     * Spinner labels at indices 0 to 7. refreshViews selects the index equal to the digit stored
     * under prayerMethodKey.
     */
    public String[] calculationMethods;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast happens only after the instanceof check, so a host without Callback leaves
        // listener null instead of failing.
        if (getActivity() instanceof Callback)
            listener = (Callback) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        context = container.getContext();
        reminderManager = new MessageBottomSheet();
        refreshViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (reminderManager.isShowing()) reminderManager.dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The madhab radios use separate listener classes. SettingToggleListener and
        // SettingClickListener are shared, and their integer tells the controls apart. For the
        // toggle listener, 1 is English, 2 is Bangla and 0 is the sehr and iftar switch. For the
        // click listener, 0 is the method info icon and 1 is the madhab info icon.
        binding.hanafiRadio.setOnCheckedChangeListener(new HanafiCheckListener(this));
        binding.shafiRadio.setOnCheckedChangeListener(new OtherMadhabCheckListener(this));
        binding.methodSpinner.setOnItemSelectedListener(new CalculationMethodSelectListener(this));
        binding.englishRadio.setOnCheckedChangeListener(new SettingToggleListener(this,1));
        binding.banglaRadio.setOnCheckedChangeListener(new SettingToggleListener(this,2));
        binding.infoCalImage.setOnClickListener(new SettingClickListener(this, 0));
        binding.infoMadhabImage.setOnClickListener(new SettingClickListener(this, 1));
        binding.sehIftarCheck.setOnCheckedChangeListener(new SettingToggleListener(this,0));
    }

    /**
     * Rebuilds the screen from LocaleHelper and Prefs. For "en" or "bn" it picks those resources
     * and checks the matching language radio; for any other language code, resources keeps its
     * previous value. It then relabels every text and sets the madhab radios, the notification
     * switch and the method spinner.
     */
    public final void refreshViews() {
        if (LocaleHelper.getLanguage(context).equalsIgnoreCase("en")) {
            resources = LocaleHelper.setLocale(context, "en").getResources();
            binding.englishRadio.setChecked(true);
        } else if (LocaleHelper.getLanguage(context).equalsIgnoreCase("bn")) {
            resources = LocaleHelper.setLocale(context, "bn").getResources();
            binding.banglaRadio.setChecked(true);
        }

        binding.levelTimeText.setText(resources.getString(R.string.timeMethodLabelText));
        binding.madhabQText.setText(resources.getString(R.string.madhab_level));
        binding.hanafiRadio.setText(resources.getString(R.string.hanafiMadhabText));
        binding.shafiRadio.setText(resources.getString(R.string.otherMadhabText));
        binding.madhabNoteText.setText(resources.getString(R.string.madhab_note));
        binding.methodTitleText.setText(resources.getString(R.string.calculateMethodText));
        binding.methodNoteText.setText(resources.getString(R.string.method_note));
        binding.levelSehrText.setText(resources.getString(R.string.sehrIftarSettingText));
        binding.notifyTitleText.setText(resources.getString(R.string.sherIfterLabel));
        binding.notifyNoteText.setText(resources.getString(R.string.sehr_ifter_note));
        binding.levelLanguageText.setText(resources.getString(R.string.languageChangeText));
        binding.languageTitleText.setText(resources.getString(R.string.languageRadioLabel));
        binding.languageNoteText.setText(resources.getString(R.string.language_text_note));

        // Only the exact value "shafi" checks the Shafi radio. Anything else, including an empty
        // string, checks Hanafi.
        if (Prefs.getPref(context, madhabKey).equals("shafi")) {
            binding.shafiRadio.setChecked(true);
        } else binding.hanafiRadio.setChecked(true);

        // Only "yes" turns the switch on and labels it with the enabled text. Any other value
        // leaves it off with the disabled text.
        if (Prefs.getPref(context, notifyKey).equals("yes")) {
            binding.sehIftarCheck.setChecked(true);
            binding.sehIftarCheck.setText(resources.getString(R.string.enabled_text));
        } else {
            binding.sehIftarCheck.setChecked(false);
            binding.sehIftarCheck.setText(resources.getString(R.string.disabled_text));
        }

        // Rebuilt with a new adapter on each refresh. This order fixes what each stored index
        // means.
        calculationMethods = new String[]{
                "University of Islamic Sciences, Karachi",
                "Islamic Society of North America (ISNA)",
                "Muslim World League (MWL)",
                "Umm al-Qura, Makkah",
                "Egyptian General Authority of Survey",
                "Institute of Geophysics, University of Tehran",
                "France UOIF - Angle 12°",
                "MUIS (Majlis Ugama Islam Singapura)"
        };
        // No separate drop-down resource is set, so this one layout serves both the closed spinner
        // and its open list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_dropdown_item, calculationMethods);
        binding.methodSpinner.setAdapter(adapter);

        final String prayerMethod = Prefs.getPref(context, prayerMethodKey);
        // "0" to "7" select the same spinner position. Any other value selects position 0.
        switch (prayerMethod) {
            case "0":
                binding.methodSpinner.setSelection(0);
                break;
            case "1":
                binding.methodSpinner.setSelection(1);
                break;
            case "2":
                binding.methodSpinner.setSelection(2);
                break;
            case "3":
                binding.methodSpinner.setSelection(3);
                break;
            case "4":
                binding.methodSpinner.setSelection(4);
                break;
            case "5":
                binding.methodSpinner.setSelection(5);
                break;
            case "6":
                binding.methodSpinner.setSelection(6);
                break;
            case "7":
                binding.methodSpinner.setSelection(7);
                break;
            default:
                binding.methodSpinner.setSelection(0);
                break;
        }

    }
}
