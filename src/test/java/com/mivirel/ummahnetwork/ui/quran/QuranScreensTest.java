/*
 * Robolectric tests drive the Quran list screen and the surah screen against a local
 * QuranApiServer, whose address reaches the app through the "quran.base.url" system property.
 * setUp gives each test a cleared database slot, a cleared view-model factory and a single disk
 * thread for Architecture Components, and tearDown undoes the executor change and closes the
 * database the test opened. The helpers build state in order: loaded() waits until the list and
 * the stored translations both hold four entries, and openFalaq() then narrows the list by search
 * and starts SurahActivity from the tapped row. The audio tests register media info or exceptions
 * with ShadowMediaPlayer before tapping, so the adapter's player finds its data source already
 * described.
 */
package com.mivirel.ummahnetwork.ui.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;

import com.mivirel.ummahnetwork.Database.QuranDatabase;
import com.mivirel.ummahnetwork.R;
import com.mivirel.ummahnetwork.ui.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import api.QuranApi;
import app.data.QuranRepository;
import app.support.LocationFetcher;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.QuranApiServer;

@RunWith(RobolectricTestRunner.class)
public class QuranScreensTest {

    /**
     * Started in every setUp and stopped in tearDown; the offline test stops it and assigns a
     * freshly started server mid-test.
     */
    private QuranApiServer server;

    @Before
    public void setUp() throws Exception {
        // Each test on its own application's database, whatever screen opened one before.
        if (QuranDatabase.instance != null) QuranDatabase.instance.close();
        // The static slot is emptied so this test never reuses a database that was opened, or
        // closed, for another application.
        QuranDatabase.instance = null;
        // The server is started before the property is set, because the base URL is read from the
        // running server.
        server = QuranApiServer.start();
        System.setProperty("quran.base.url", server.baseUrl());
        LocationFetcher.appContext = RuntimeEnvironment.getApplication();
        // Every test starts online; offlineWithNothingStoredOffersRetry turns this off and back
        // on.
        Screens.setOnline(true);
        // The view-model factory keeps the application it was first made with; each test has its own
        // application and so its own, empty, database.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        // The field is private and static, so reflection has to open it, and set(null, null)
        // passes null as the target because the field is static.
        factory.setAccessible(true);
        factory.set(null, null);
        // Room runs its queries in the order the screen observes them (translations, then surahs), as
        // SurahActivity expects: one disk thread instead of the shared pool, so the order is the same on each run.
        final ExecutorService io = Executors.newSingleThreadExecutor();
        // Only disk work is redirected; posting to and checking for the main thread keep the
        // default behaviour.
        final TaskExecutor main = new DefaultTaskExecutor();
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { io.execute(runnable); }
            @Override public void postToMainThread(Runnable runnable) { main.postToMainThread(runnable); }
            @Override public boolean isMainThread() { return main.isMainThread(); }
        });
    }

    @After
    public void tearDown() {
        // A null delegate restores ArchTaskExecutor's default, so nothing after this test runs on
        // the single thread made in setUp.
        ArchTaskExecutor.getInstance().setDelegate(null);
        server.stop();
        // Closing and emptying the slot here pairs with the reset in setUp.
        QuranDatabase.instance.close();
        QuranDatabase.instance = null;
    }

    /** The Quran screen once the stand-in's four surahs (1, 112, 113, 114) and translations are stored. */
    private QuranFragment loaded() throws Exception {
        final QuranFragment fragment = Screens.show(new QuranFragment());
        // Both conditions are needed: the adapter holding four surahs and the RecyclerView having
        // laid out four rows, so later getChildAt and findText calls see real views.
        Screens.waitFor(() -> fragment.surahAdapter.getItemCount() == 4
                && fragment.binding.quranList.getChildCount() == 4);
        // Translations are stored apart from the surahs, so the helper also waits for four rows in
        // translate_surahs; the surah screen reads them when a row is tapped.
        Screens.waitFor(() -> storedTranslations() == 4);
        return fragment;
    }

    /**
     * Reads the table through the open helper rather than through any observed query, so the count
     * reflects what is stored at that moment.
     */
    private static int storedTranslations() {
        try (Cursor cursor = QuranDatabase.instance.getOpenHelper().getReadableDatabase()
                .query("SELECT count(*) FROM translate_surahs")) {
            // count(*) always yields exactly one row, so moveToFirst needs no check.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void listShowsTheSurahsFromTheServer() throws Exception {
        QuranFragment fragment = loaded();
        assertNotNull(Screens.findText(fragment.binding.quranList, "Al-Faatiha"));
        assertNotNull(Screens.findText(fragment.binding.quranList, "An-Naas"));
        assertNotNull(Screens.findText(fragment.binding.quranList, "7 Ayahs"));
        assertEquals(View.GONE, fragment.binding.contentLoadProgress.getVisibility());

        // leaving the screen (its view destroyed) leaves nothing observing the stored surahs
        fragment.getParentFragmentManager().beginTransaction().detach(fragment).commitNow();
        // Passes only if the screen's observation of the stored surahs ends together with its
        // view.
        assertFalse(fragment.quranViewModel.surahs.hasObservers());
    }

    @Test
    public void anErrorAnswerClosesTheProgressDialog() throws Exception {
        // a path the server does not serve: it answers 404
        System.setProperty("quran.base.url", server.baseUrl() + "missing/");
        // The property is changed before the screen is shown, so its requests go to the unserved
        // path.
        final QuranFragment fragment = Screens.show(new QuranFragment());
        // The dialog must already be open before any answer arrives; the wait that follows passes
        // only once the error path closes it.
        assertTrue(fragment.progressDialog.dialog.isShowing());
        Screens.waitFor(() -> !fragment.progressDialog.dialog.isShowing());
    }

    @Test
    public void searchButtonHidesWhileTheListScrollsDownAndShowsWhileItScrollsUp() throws Exception {
        QuranFragment fragment = loaded();
        CoordinatorLayout root = (CoordinatorLayout) fragment.binding.getRoot();
        View list = fragment.binding.quranList;
        // The coordinator forwards later nested scrolls to child behaviours only after
        // onStartNestedScroll has accepted the vertical axis, so this must return true.
        assertTrue(root.onStartNestedScroll(list, list, ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH));
        // A positive dy of 40 pixels is a scroll down the list.
        root.onNestedScroll(list, 0, 40, 0, 0, ViewCompat.TYPE_TOUCH);
        // A second of looper time lets the hide animation finish before the visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, fragment.binding.searchButton.getVisibility());
        // A negative dy of -40 scrolls back up and should bring the button back.
        root.onNestedScroll(list, 0, -40, 0, 0, ViewCompat.TYPE_TOUCH);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, fragment.binding.searchButton.getVisibility());
    }

    @Test
    public void searchShowsMatchingNamesOrNotFoundAndClearingRestoresTheList() throws Exception {
        QuranFragment fragment = loaded();
        fragment.binding.searchButton.performClick();
        assertEquals(View.VISIBLE, fragment.binding.searchView.getVisibility());

        // "FA" matches Al-Faatiha and Al-Falaq, showing that the match ignores case and keeps the
        // order of the full list.
        fragment.binding.searchInput.setText("FA");
        // No looper idling happens between setText and this check, so the filter must run at once
        // inside the text change.
        assertEquals(2, fragment.surahAdapter.getItemCount());
        assertEquals("Al-Faatiha", fragment.surahAdapter.displayedSurahs.get(0).getEnglishName());
        assertEquals("Al-Falaq", fragment.surahAdapter.displayedSurahs.get(1).getEnglishName());
        assertEquals(View.GONE, fragment.binding.notFoundView.getVisibility());

        fragment.binding.searchInput.setText("Yaseen");
        assertEquals(0, fragment.surahAdapter.getItemCount());
        assertEquals(View.VISIBLE, fragment.binding.notFoundView.getVisibility());

        // erasing the query by hand lists every surah again, without the not-found view
        fragment.binding.searchInput.setText("");
        assertEquals(4, fragment.surahAdapter.getItemCount());
        assertEquals(View.GONE, fragment.binding.notFoundView.getVisibility());

        // The query that matches nothing is restored first, so the clear icon is tested from the
        // not-found state.
        fragment.binding.searchInput.setText("Yaseen");
        fragment.binding.clearImage.performClick();
        assertEquals("", fragment.binding.searchInput.getText().toString());
        assertEquals(4, fragment.surahAdapter.getItemCount());
        assertEquals(View.GONE, fragment.binding.notFoundView.getVisibility());
    }

    @Test
    public void offlineWithNothingStoredOffersRetry() throws Exception {
        // With the server stopped and the screen offline before it is shown, nothing can load and
        // nothing is stored yet.
        server.stop();
        Screens.setOnline(false);
        final QuranFragment fragment = Screens.show(new QuranFragment());
        final View screen = fragment.requireActivity().getWindow().getDecorView();
        // The retry prompt is searched for in the window's decor view rather than the fragment's
        // own layout.
        Screens.waitFor(() -> Screens.findText(screen, "RETRY") != null);
        assertNotNull(Screens.findText(screen, "No internet connection!"));

        server = QuranApiServer.start();
        // The restarted server is asked for its base URL again, since the old one belongs to a
        // stopped server.
        System.setProperty("quran.base.url", server.baseUrl());
        Screens.setOnline(true);
        Screens.findText(screen, "RETRY").performClick();
        Screens.waitFor(() -> fragment.surahAdapter.getItemCount() == 4);
    }

    /** Opens Al-Falaq, found by a search: it is the third surah of the full list, the first found. */
    private SurahActivity openFalaq() throws Exception {
        QuranFragment fragment = loaded();
        fragment.binding.searchButton.performClick();
        fragment.binding.searchInput.setText("falaq");
        // Idling lets the filtered list lay out, so child 0 is the Al-Falaq row.
        shadowOf(Looper.getMainLooper()).idle();
        fragment.binding.quranList.getChildAt(0).performClick();

        Intent intent = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(SurahActivity.class.getName(), intent.getComponent().getClassName());
        // The extra holds the surah's index in the full list (surahs 1, 112, 113 give index 2),
        // not its index 0 in the filtered list.
        assertEquals(2, intent.getIntExtra("position", -1));
        // setup() takes the activity through create, start and resume, so its list can lay out.
        final SurahActivity activity = Robolectric.buildActivity(SurahActivity.class, intent).setup().get();
        Screens.waitFor(() -> activity.binding.ayahsList.getChildCount() > 0);
        return activity;
    }

    @Test
    public void tappingASurahOpensItsAyahsBesideTheirTranslations() throws Exception {
        SurahActivity activity = openFalaq();
        assertEquals("Al-Falaq", activity.binding.surahNameText.getText().toString());
        assertEquals("Meccan", activity.binding.surahGenreText.getText().toString());
        assertEquals("5 Ayahs", activity.binding.surahAyahText.getText().toString());
        assertEquals(5, activity.ayahAdapter.getItemCount());
        View row = activity.binding.ayahsList.getChildAt(0);
        // The translation expected below comes from translate_surahs, which loaded() waited to
        // fill.
        assertEquals("1", ((TextView) row.findViewById(R.id.ayahTV)).getText().toString());
        assertEquals("قُلْ أَعُوذُ بِرَبِّ الْفَلَقِ",
                ((TextView) row.findViewById(R.id.contentTV)).getText().toString());
        assertEquals("Say, \"I seek refuge in the Lord of daybreak",
                ((TextView) row.findViewById(R.id.contentTranslateTV)).getText().toString());
    }

    @Test
    public void translationsStoredAfterTheSurahOpenedFillItsRows() throws Exception {
        // A separate Retrofit client on the same server fetches the data outside any screen, so
        // the test decides when each table is filled.
        QuranApi api = new Retrofit.Builder().baseUrl(server.baseUrl())
                .addConverterFactory(GsonConverterFactory.create()).build().create(QuranApi.class);
        QuranRepository repository = new QuranRepository(RuntimeEnvironment.getApplication());
        // get() blocks until the insert finishes, so only surahs are stored when the activity
        // opens.
        new QuranRepository.InsertSurahsTask(repository.database)
                .execute(api.getSurahs().execute().body().getData().getSurahs()).get();
        // The surah screen is opened directly at index 2 with no list screen, so no translation
        // has been stored yet.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SurahActivity.class).putExtra("position", 2);
        final SurahActivity activity = Robolectric.buildActivity(SurahActivity.class, intent).setup().get();
        Screens.waitFor(() -> activity.binding.ayahsList.getChildCount() > 0);
        final TextView translation = activity.binding.ayahsList.getChildAt(0).findViewById(R.id.contentTranslateTV);
        assertEquals("", translation.getText().toString());

        // Translations are inserted after the rows are shown; the open row must pick them up
        // through observation, without reopening the screen.
        new QuranRepository.InsertTranslateSurahsTask(repository.database)
                .execute(api.getTranslations().execute().body().getData().getSurahs()).get();
        Screens.waitFor(() -> translation.getText().toString().equals("Say, \"I seek refuge in the Lord of daybreak"));
    }

    private static SurahActivity.AyahAdapter.AyahViewHolder row(SurahActivity activity, int position) {
        // RecyclerView gives null for a position that has no laid-out row.
        return (SurahActivity.AyahAdapter.AyahViewHolder) activity.binding.ayahsList.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void audioThatCannotBeOpenedLeavesTheRowIdleAndATapWhileLoadingWaitsForIt() throws Exception {
        SurahActivity activity = openFalaq();
        SurahActivity.AyahAdapter adapter = activity.ayahAdapter;
        // ShadowMediaPlayer throws this IOException when setDataSource is given the first ayah's
        // URL.
        ShadowMediaPlayer.addException(DataSource.toDataSource(activity.ayahs.get(0).getAudio()), new IOException("unreachable"));
        row(activity, 0).audioButton.performClick();
        // After the failure the adapter holds no player and no playing row, and the row's loading
        // bar is hidden.
        assertNull(adapter.mediaPlayer);
        assertEquals(-1, adapter.playingPosition);
        assertEquals(View.GONE, row(activity, 0).loadingBar.getVisibility());

        // The second ayah's audio is described as 2000 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity.ayahs.get(1).getAudio()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        row(activity, 1).audioButton.performClick();
        // a player in a wrong state fails as on a device; the second tap comes while the audio is prepared
        shadowOf(adapter.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // This tap comes before the looper runs the preparation; playing afterwards shows the
        // adapter waits for it instead of starting a player that is not ready.
        row(activity, 1).audioButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adapter.mediaPlayer.isPlaying());
    }

    @Test
    public void tappingAnAyahsAudioPlaysPausesAndCompletionResetsTheRow() throws Exception {
        SurahActivity activity = openFalaq();
        SurahActivity.AyahAdapter adapter = activity.ayahAdapter;
        String link = activity.ayahs.get(0).getAudio();
        // Audio links point at the local server, so the data source registered below is the one
        // the player opens.
        assertTrue(link.startsWith(server.baseUrl()));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(link), new ShadowMediaPlayer.MediaInfo(2000, 0));
        SurahActivity.AyahAdapter.AyahViewHolder row = row(activity, 0);

        row.audioButton.performClick();
        // Idling lets preparation complete and playback start.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adapter.mediaPlayer.isPlaying());
        assertEquals(0, adapter.playingPosition);
        assertEquals(View.GONE, row.loadingBar.getVisibility());
        assertEquals(View.VISIBLE, row.seekBar.getVisibility());
        assertEquals(R.drawable.ic_pause_circle_outline, shadowOf(row.audioButton.getDrawable()).getCreatedFromResId());

        // A tap on the playing row pauses it and switches back to the play icon.
        row.audioButton.performClick();
        assertFalse(adapter.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play_circle_outline, shadowOf(row.audioButton.getDrawable()).getCreatedFromResId());

        row.audioButton.performClick();
        assertTrue(adapter.mediaPlayer.isPlaying());
        // 2100 ms passes the 2000 ms duration, so completion fires and the adapter releases the
        // player and resets the row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertNull(adapter.mediaPlayer);
        assertEquals(-1, adapter.playingPosition);
        assertEquals(View.GONE, row.seekBar.getVisibility());
        assertEquals(R.drawable.ic_play_circle_outline, shadowOf(row.audioButton.getDrawable()).getCreatedFromResId());
    }
}
