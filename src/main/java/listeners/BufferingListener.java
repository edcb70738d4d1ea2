/*
 * Copies the media player's buffering percentage onto one row's progress bar; the player argument
 * itself is not used.
 */
package listeners;

import android.media.MediaPlayer;
import android.widget.ProgressBar;

/**
 * Shows how much of the ayah's audio is buffered (0 to 100) on the row's bar.
 */
public class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    public final ProgressBar playerProgress;

    public BufferingListener(ProgressBar playerProgress) {
        this.playerProgress = playerProgress;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        playerProgress.setProgress(percent);
    }
}
