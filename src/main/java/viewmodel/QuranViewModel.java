/*
 * Exposes the Quran repository's surah and translation LiveData to screens, holding the same
 * LiveData objects the repository built.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.mivirel.ummahnetwork.Models.Surah;
import com.mivirel.ummahnetwork.Models.TranslateSurah;

import java.util.List;

import app.data.QuranRepository;

/**
 * The stored surahs and translations, as the repository's LiveData.
 */
public class QuranViewModel extends AndroidViewModel {

    public LiveData<List<Surah>> surahs;
    public LiveData<List<TranslateSurah>> translateSurahs;

    public QuranViewModel(@NonNull Application application) {
        super(application);
        // One repository per view model, built from the application context rather than an
        // activity.
        QuranRepository repository = new QuranRepository(application);
        surahs = repository.surahs;
        translateSurahs = repository.translateSurahs;
    }
}
