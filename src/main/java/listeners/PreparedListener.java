/*
 * Runs when the asynchronous prepare finishes: the loading bar goes away, playback starts, and the
 * adapter refreshes progress only if it still has a current row.
 */
package listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ProgressBar;

import com.mivirel.ummahnetwork.ui.quran.SurahActivity;

/**
 * When the ayah's audio is ready: hides the row's loading bar, starts playing and shows the
 * playing state on the row (if the row is still on screen).
 */
public class PreparedListener implements MediaPlayer.OnPreparedListener {

    public final SurahActivity.AyahAdapter adapter;
    public final ProgressBar loadingProgress;

    public PreparedListener(SurahActivity.AyahAdapter adapter, ProgressBar loadingProgress) {
        this.adapter = adapter;
        this.loadingProgress = loadingProgress;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        loadingProgress.setVisibility(View.GONE);
        mp.start();
        // With no current holder there is no row to update, so playback still starts but the
        // progress refresh is skipped.
        if (adapter.currentHolder != null) {
            adapter.updateProgress();
        }
    }
}
