/*
 * Toggles the clear icon on every text change in the Quran search field; the before and after
 * hooks do nothing.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.mivirel.ummahnetwork.ui.quran.QuranFragment;

/**
 * Shows the clear button of the search field only while the field holds text.
 */
public class SearchInputWatcher implements TextWatcher {

    public final QuranFragment fragment;

    public SearchInputWatcher(QuranFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // INVISIBLE rather than GONE keeps the icon's space, so the field does not resize as text
        // comes and goes.
        fragment.binding.clearImage.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
