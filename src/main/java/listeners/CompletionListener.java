/*
 * Passes the end of playback to the adapter, which handles both the player and the row state; the
 * finished MediaPlayer passed in is not used here.
 */
package listeners;

import android.media.MediaPlayer;

import com.mivirel.ummahnetwork.ui.quran.SurahActivity;

/**
 * When an ayah's audio ends: resets its row and releases the player.
 */
public class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final SurahActivity.AyahAdapter adapter;

    public CompletionListener(SurahActivity.AyahAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        adapter.release();
    }
}
