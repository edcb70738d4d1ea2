/*
 * Exercises the hadith screen against a local HadithApiServer, whose base URL is handed over
 * through a system property before each test. Every test shows the fragment through Screens, waits
 * until its progress bar is gone, then clicks buttons and reads the binding. Screens.setOnline
 * switches the connectivity the fragment sees. The offline tests pair it with a connectivity
 * broadcast, or with a detach and reattach, to check how the fragment's receiver and LiveData
 * observers are registered and released. A fresh server starts for each test and is stopped
 * afterwards.
 */
package com.mivirel.ummahnetwork.ui.hadith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LifecycleRegistry;

import com.mivirel.ummahnetwork.ui.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.support.LocationFetcher;
import standin.HadithApiServer;

@RunWith(RobolectricTestRunner.class)
public class HadithFragmentTest {

    /** The chapter titles of the stand-in's hadith. */
    private static final List<String> TITLES = Arrays.asList("How the Divine Revelation started",
            "To like for one's brother what one likes for oneself",
            "Whoever believes in Allah and the Last Day should not hurt his neighbour");
    /**
     * This is the exact text the fragment shows in place of the hadith body while offline, and it
     * is compared verbatim.
     */
    private static final String OFFLINE = "You are offline! Please connect a network and reload again";

    private HadithApiServer server;

    @Before
    public void setUp() throws Exception {
        server = HadithApiServer.start();
        // The property is set before any fragment exists, so the fragment created later in the
        // test reads this test's server address, and each setUp overwrites the previous one.
        System.setProperty("hadith.base.url", server.baseUrl());
        // The static field is assigned in every test because each Robolectric test gets a new
        // application instance.
        LocationFetcher.appContext = RuntimeEnvironment.getApplication();
        // Each test starts online, and the offline tests switch the network off themselves.
        Screens.setOnline(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private HadithFragment loaded() throws Exception {
        final HadithFragment fragment = Screens.show(new HadithFragment());
        // The progress bar turning GONE marks the end of the first load, whatever it showed, and
        // callers then assert which content appeared.
        Screens.waitFor(() -> fragment.binding.progressLoad.getVisibility() == View.GONE);
        return fragment;
    }

    private static String text(HadithFragment fragment) {
        return fragment.binding.hadithContentText.getText().toString();
    }

    @Test
    public void showsAHadithWithTitleAndReference() throws Exception {
        HadithFragment fragment = loaded();
        assertTrue(TITLES.contains(fragment.binding.hadithTitleText.getText().toString()));
        assertTrue(text(fragment).startsWith("Narrated "));
        // The reference has two lines: three numbers after book, chapter and hadith, then a fixed
        // source line. The \d+ patterns accept whichever numbers the server returns.
        assertTrue(fragment.binding.referenceText.getText().toString()
                .matches("book no: \\d+, chapter no: \\d+, hadith no: \\d+\nsource: sunnah.com"));
        assertEquals(View.VISIBLE, fragment.binding.copyContentButton.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.reloadHadithButton.getVisibility());
    }

    @Test
    public void reloadShowsAnotherHadith() throws Exception {
        HadithFragment fragment = loaded();
        String first = text(fragment);
        // Answers are cached for 5 s and the stand-in picks at random (one in three the same), so
        // reload until another shows: 90 s leave some 17 picks.
        long end = System.currentTimeMillis() + 90000;
        // The outer loop clicks reload. The inner loop polls up to 25 times at 20 ms, about half a
        // second, idling the main looper so the posted result reaches the view. Both loops stop as
        // soon as the text changes or the deadline passes.
        while (text(fragment).equals(first) && System.currentTimeMillis() < end) {
            fragment.binding.reloadHadithButton.performClick();
            for (int i = 0; i < 25 && text(fragment).equals(first); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertNotEquals(first, text(fragment));
        assertTrue(text(fragment).startsWith("Narrated "));
    }

    /**
     * Sums the observers on the activity lifecycle and on the view lifecycle, the two a fragment
     * can register on, so an extra registration on either one raises the sum.
     */
    private static int observers(HadithFragment fragment) {
        return ((LifecycleRegistry) fragment.requireActivity().getLifecycle()).getObserverCount()
                + ((LifecycleRegistry) fragment.getViewLifecycleOwner().getLifecycle()).getObserverCount();
    }

    @Test
    public void reloadsAddNoObserversAndALeftScreenKeepsNone() throws Exception {
        HadithFragment fragment = loaded();
        int observers = observers(fragment);
        // Three reloads must leave the sum unchanged, so a reload has to reuse the existing
        // registrations instead of adding new ones.
        for (int i = 0; i < 3; i++) fragment.binding.reloadHadithButton.performClick();
        assertEquals(observers, observers(fragment));
        // commitNow detaches synchronously and destroys the fragment's view, after which the view
        // model's hadithResult must have no observer left.
        fragment.getParentFragmentManager().beginTransaction().detach(fragment).commitNow();
        assertFalse(fragment.viewModel.hadithResult.hasObservers());
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() throws Exception {
        HadithFragment fragment = loaded();
        fragment.binding.copyContentButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the shown body text, read from the first item of the
        // primary clip, and a toast confirms the copy.
        assertEquals(text(fragment), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineShowsTheMessageAndTheReturningNetworkLoadsAHadith() throws Exception {
        final HadithFragment fragment = loaded();
        // Going offline and reloading must replace the body with the offline message and hide the
        // copy, reload and reference views.
        Screens.setOnline(false);
        fragment.binding.reloadHadithButton.performClick();
        assertEquals(OFFLINE, text(fragment));
        assertEquals(View.GONE, fragment.binding.copyContentButton.getVisibility());
        assertEquals(View.GONE, fragment.binding.reloadHadithButton.getVisibility());
        assertEquals(View.GONE, fragment.binding.referenceText.getVisibility());

        Screens.setOnline(true);
        // The broadcast is what prompts the fragment to load again, and the reload button
        // reappearing marks that the new hadith has arrived.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screens.waitFor(() -> fragment.binding.reloadHadithButton.getVisibility() == View.VISIBLE);
        assertTrue(text(fragment).startsWith("Narrated "));
        assertEquals(View.VISIBLE, fragment.binding.copyContentButton.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.referenceText.getVisibility());
    }

    @Test
    public void leavingTheScreenAgainAfterTheReceiverWasUnregisteredDoesNotThrow() throws Exception {
        HadithFragment fragment = loaded();
        Screens.setOnline(false);
        fragment.binding.reloadHadithButton.performClick();
        // Leaving unregisters the receiver; coming back online registers none, so leaving again
        // must not unregister.
        fragment.getParentFragmentManager().beginTransaction().detach(fragment).commitNow();
        Screens.setOnline(true);
        fragment.getParentFragmentManager().beginTransaction().attach(fragment).commitNow();
        // The test has no assertion: it passes if this second detach completes without an
        // exception.
        fragment.getParentFragmentManager().beginTransaction().detach(fragment).commitNow();
    }
}
