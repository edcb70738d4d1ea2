/*
 * Declares typed handles for a settings screen built from radio buttons, a spinner, a checkbox,
 * info images and text labels. SettingsBindingImpl has ViewDataBinding map the inflated layout
 * into an array and passes 24 views to this constructor in a fixed order. The constructor forwards
 * component, root and flag to ViewDataBinding and stores 19 of the views in public final fields.
 * There is no field for the cards or radio groups, so callers read a choice through the individual
 * RadioButton fields, such as hanafiRadio and shafiRadio.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class SettingsBinding extends ViewDataBinding {
    
    public final RadioButton banglaRadio;
    public final RadioButton englishRadio;
    public final RadioButton hanafiRadio;
    public final AppCompatImageView infoCalImage;
    public final AppCompatImageView infoMadhabImage;
    public final AppCompatTextView languageNoteText;
    public final AppCompatTextView languageTitleText;
    public final AppCompatTextView levelLanguageText;
    public final AppCompatTextView levelTimeText;
    public final AppCompatTextView levelSehrText;
    public final AppCompatTextView madhabNoteText;
    public final AppCompatTextView madhabQText;
    public final AppCompatTextView methodNoteText;
    public final Spinner methodSpinner;
    public final AppCompatTextView methodTitleText;
    public final AppCompatTextView notifyNoteText;
    public final AppCompatTextView notifyTitleText;
    public final CheckBox sehIftarCheck;
    public final RadioButton shafiRadio;

    /**
     * The parameter order is the order in which SettingsBindingImpl casts its array slots. Two
     * names differ between parameter and field: infoMadhab is stored in infoMadhabImage, and
     * levelsehrIfterNoty in levelSehrText.
     */
    public SettingsBinding(Object component, View view, int flag, RadioButton banglaRadio,
                              RadioButton englishRadio, RadioButton hanafiRadio,
                              AppCompatImageView infoCalImage,
                              AppCompatImageView infoMadhab, MaterialCardView languageChangeCard,
                              AppCompatTextView languageNoteText, AppCompatTextView languageTitleText,
                              AppCompatTextView levelLanguageText, AppCompatTextView levelTimeText,
                              AppCompatTextView levelsehrIfterNoty, AppCompatTextView madhabNoteText,
                              AppCompatTextView madhabQText, MaterialCardView methodCard,
                              AppCompatTextView methodNoteText, Spinner methodSpinner,
                              AppCompatTextView methodTitleText, AppCompatTextView notifyNoteText,
                              AppCompatTextView notifyTitleText, RadioGroup radioGroup,
                              RadioGroup radioGroupLanguage, CheckBox sehIftarCheck, MaterialCardView sehrIfterCard,
                              RadioButton shafiRadio) {
        // The flag is ViewDataBinding's count of observed local fields; SettingsBindingImpl passes
        // 0.
        super(component, view, flag);

        this.banglaRadio = banglaRadio;
        this.englishRadio = englishRadio;
        this.hanafiRadio = hanafiRadio;
        this.infoCalImage = infoCalImage;
        this.infoMadhabImage = infoMadhab;
        this.languageNoteText = languageNoteText;
        this.languageTitleText = languageTitleText;
        this.levelLanguageText = levelLanguageText;
        this.levelTimeText = levelTimeText;
        this.levelSehrText = levelsehrIfterNoty;
        this.madhabNoteText = madhabNoteText;
        this.madhabQText = madhabQText;
        this.methodNoteText = methodNoteText;
        this.methodSpinner = methodSpinner;
        this.methodTitleText = methodTitleText;
        this.notifyNoteText = notifyNoteText;
        this.notifyTitleText = notifyTitleText;
        this.sehIftarCheck = sehIftarCheck;
        this.shafiRadio = shafiRadio;
    }
}
