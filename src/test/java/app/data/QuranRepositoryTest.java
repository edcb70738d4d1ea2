/*
 * Stores surahs and translations fetched from a local QuranApiServer through the repository's
 * insert tasks, then checks what the repository's LiveData shows. The shared QuranDatabase
 * instance is closed and cleared before and after each test, so every run opens its own database.
 * The observers are attached before anything is inserted.
 */
package app.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.LiveData;

import api.QuranApi;

import com.google.gson.Gson;
import com.mivirel.ummahnetwork.Database.QuranDatabase;
import com.mivirel.ummahnetwork.Models.Ayah;
import com.mivirel.ummahnetwork.Models.Surah;
import com.mivirel.ummahnetwork.Models.TranslateSurah;
import com.mivirel.ummahnetwork.ui.Screens;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.QuranApiServer;

@RunWith(RobolectricTestRunner.class)
public class QuranRepositoryTest {
    private QuranApiServer server;
    private QuranApi api;

    @Before
    public void startServer() throws Exception {
        stopDatabase();
        server = QuranApiServer.start();
        System.setProperty("quran.base.url", server.baseUrl());
        // The Retrofit client reads the same property, so it talks to this test's server.
        api = new Retrofit.Builder().baseUrl(System.getProperty("quran.base.url"))
                .addConverterFactory(GsonConverterFactory.create(new Gson())).build().create(QuranApi.class);
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("quran.base.url");
        stopDatabase();
    }

    /** Each test on its own application's database, whatever screen opened one before. */
    private static void stopDatabase() {
        if (QuranDatabase.instance != null) {
            QuranDatabase.instance.close();
            QuranDatabase.instance = null;
        }
    }

    /** Downloaded surahs and translations, stored by the insert tasks, come back through the repository's LiveData. */
    @Test
    public void storesDownloadedSurahsAndShowsThemInNumberOrder() throws Exception {
        List<Surah> surahs = api.getSurahs().execute().body().getData().getSurahs();
        List<TranslateSurah> translations = api.getTranslations().execute().body().getData().getSurahs();
        QuranRepository repository = new QuranRepository((Application) RuntimeEnvironment.getApplication());
        // observeForever needs no lifecycle owner; each AtomicReference holds the latest list
        // shown.
        AtomicReference<List<Surah>> shownSurahs = observe(repository.surahs);
        AtomicReference<List<TranslateSurah>> shownTranslations = observe(repository.translateSurahs);
        // The empty tables show first as an empty list.
        assertEquals(0, awaitSize(shownSurahs, 0).size());

        // get() blocks until each task finishes, so the three inserts run in order.
        new QuranRepository.InsertSurahsTask(repository.database).execute(surahs).get();
        new QuranRepository.InsertTranslateSurahsTask(repository.database).execute(translations).get();
        // A second download stores the same surah numbers again: they replace the rows.
        new QuranRepository.InsertSurahsTask(repository.database).execute(surahs).get();

        // Still 4 rows after the surahs went in twice, listed as 1, 112, 113, 114 with 7, 4, 5 and
        // 6 ayahs.
        List<Surah> stored = awaitSize(shownSurahs, 4);
        int[] numbers = {1, 112, 113, 114};
        int[] ayahCounts = {7, 4, 5, 6};
        for (int i = 0; i < 4; i++) {
            assertEquals(numbers[i], (int) stored.get(i).getNumber());
            assertEquals(ayahCounts[i], stored.get(i).getAyahs().size());
        }
        assertEquals("An-Naas", stored.get(3).getEnglishName());
        Ayah first = stored.get(0).getAyahs().get(0);
        assertEquals("بِسْمِ اللَّهِ الرَّحْمَٰنِ الرَّحِيمِ", first.getText());
        // Audio links point at the test server, built from its base URL.
        assertEquals(server.baseUrl() + "audio/ar.alafasy/1.wav", first.getAudio());

        List<TranslateSurah> storedTranslations = awaitSize(shownTranslations, 4);
        // Index 1 is surah 112, and its second ayah is checked.
        assertEquals(112, (int) storedTranslations.get(1).getNumber());
        assertEquals("Allah, the Eternal Refuge.", storedTranslations.get(1).getAyahs().get(1).getText());
    }

    private static <T> AtomicReference<T> observe(LiveData<T> liveData) {
        AtomicReference<T> latest = new AtomicReference<>();
        // Only the most recent value is kept.
        liveData.observeForever(latest::set);
        return latest;
    }

    /** Runs the main looper until the LiveData has shown a list of the given size (Room computes on its own threads). */
    private static <T extends List<?>> T awaitSize(AtomicReference<T> latest, int size) throws Exception {
        // Checking the size as well as non-null skips earlier emissions such as the empty list.
        Screens.waitFor(() -> latest.get() != null && latest.get().size() == size);
        return latest.get();
    }
}
