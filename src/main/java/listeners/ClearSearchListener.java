/*
 * Resets the Quran search. Setting empty text fires the field's TextWatchers, so
 * SearchInputWatcher also hides the clear button, and the not-found view is hidden directly.
 */
package listeners;

import android.view.View;

import com.mivirel.ummahnetwork.ui.quran.QuranFragment;

/**
 * Empties the search field (the search watcher then restores the full list) and hides the
 * not-found view.
 */
public class ClearSearchListener implements View.OnClickListener {

    public final QuranFragment fragment;

    public ClearSearchListener(QuranFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.binding.searchInput.setText("");
        fragment.binding.notFoundView.setVisibility(View.GONE);
    }
}
