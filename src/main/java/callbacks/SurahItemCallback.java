/*
 * Builds the SurahActivity intent from the tapped surah and starts it from the fragment.
 */
package callbacks;

import android.content.Intent;

import com.mivirel.ummahnetwork.Models.Surah;
import com.mivirel.ummahnetwork.ui.quran.QuranFragment;
import com.mivirel.ummahnetwork.ui.quran.SurahActivity;

/**
 * Opens the tapped surah in SurahActivity with the extras it reads.
 */
public class SurahItemCallback {

    public final QuranFragment fragment;

    public SurahItemCallback(QuranFragment fragment) {
        this.fragment = fragment;
    }

    public void onSurahClicked(Surah surah, int position) {
        Intent intent = new Intent(fragment.requireContext(), SurahActivity.class);
        intent.putExtra("name", surah.getEnglishName());
        intent.putExtra("genre", surah.getRevelationType());
        // The ayah count is sent as a String, not an int, so the receiver has to use
        // getStringExtra. The surah's ayahs list must also be set, because its size is taken here.
        intent.putExtra("totalAyat", String.valueOf(surah.getAyahs().size()));
        intent.putExtra("position", position);
        fragment.startActivity(intent);
    }
}
