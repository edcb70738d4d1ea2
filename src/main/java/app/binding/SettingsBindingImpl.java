/*
 * Binds the settings layout. A static table maps 24 view ids to slots 1 to 24, and the public
 * constructor has mapBindings fill a 25-slot array from the root. The private constructor casts
 * each slot to the type SettingsBinding expects and passes them in its parameter order. Slot 0
 * holds the root ScrollView, whose layout tag is cleared before this binding is attached to the
 * root. The binding then marks itself dirty and requests a rebind, which executeBindings() answers
 * by clearing the flag only.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mivirel.ummahnetwork.R;

public class SettingsBindingImpl extends SettingsBinding {

    /**
     * The number given with each id, not the order of the put calls, decides which slot a view
     * lands in. For example, R.id.banglaRB goes to slot 23.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds -1 until the constructor sets 1; every access to it in this class is synchronized on
     * this.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.levelTime, 1);
        sViewsWithIds.put(R.id.methodField, 2);
        sViewsWithIds.put(R.id.madhabQ, 3);
        sViewsWithIds.put(R.id.infoMadhab, 4);
        sViewsWithIds.put(R.id.radioGroup, 5);
        sViewsWithIds.put(R.id.hanafiRB, 6);
        sViewsWithIds.put(R.id.shafiRB, 7);
        sViewsWithIds.put(R.id.madhabNoteTv, 8);
        sViewsWithIds.put(R.id.methodTitleTv, 9);
        sViewsWithIds.put(R.id.infoCal, 10);
        sViewsWithIds.put(R.id.methodSpinner, 11);
        sViewsWithIds.put(R.id.methodNoteTv, 12);
        sViewsWithIds.put(R.id.levelsehrIfterNoty, 13);
        sViewsWithIds.put(R.id.sehrIfterField, 14);
        sViewsWithIds.put(R.id.notifyTitleTv, 15);
        sViewsWithIds.put(R.id.sehIftarCB, 16);
        sViewsWithIds.put(R.id.notifyNote, 17);
        sViewsWithIds.put(R.id.levelLanguage, 18);
        sViewsWithIds.put(R.id.languageChangeField, 19);
        sViewsWithIds.put(R.id.languageTitleTv, 20);
        sViewsWithIds.put(R.id.radioGroupLanguage, 21);
        sViewsWithIds.put(R.id.englishRB, 22);
        sViewsWithIds.put(R.id.banglaRB, 23);
        sViewsWithIds.put(R.id.languageNoteTv, 24);
    }

    public SettingsBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 25 is the highest slot, 24, plus one. That covers index 0 for the root and 1 to 24 for
        // the mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingAttr, View root, Object[] bindings) {
        // Slots are passed in the order of the parameters they fill, not in numeric order.
        // bindings[23] comes first because banglaRadio is the first view parameter, and
        // bindings[7] comes last for shafiRadio.
        super(bindingAttr, root, 0
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.Spinner) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioGroup) bindings[21]
            , (android.widget.CheckBox) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (android.widget.RadioButton) bindings[7]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // Lets code that holds only the root view get this binding back from the R.id.dataBinding
        // tag.
        root.setTag(R.id.dataBinding, this);
        // Set under the instance lock shared with executeBindings() and hasPendingBindings(). 1
        // marks the binding dirty before requestRebind() runs.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is copied into views here, because no bound values exist to apply.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set; executeBindings() is what brings it back to false.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind() has ViewDataBinding schedule executeBindings() later. Until it runs,
        // hasPendingBindings() stays true.
        requestRebind();
    }

    // no observable fields or variables in these layouts
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
