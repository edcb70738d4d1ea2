/*
 * Snackbar action that calls the Quran fragment's loadSurahs again; each tap starts a new load.
 */
package listeners;

import android.view.View;

import com.mivirel.ummahnetwork.ui.quran.QuranFragment;

/**
 * The "RETRY" action of the offline snackbar: downloads the surahs again.
 */
public class RetryListener implements View.OnClickListener {

    public final QuranFragment fragment;

    public RetryListener(QuranFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadSurahs();
    }
}
