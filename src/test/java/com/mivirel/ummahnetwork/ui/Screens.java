/*
 * Static helpers shared by the screen tests. They host a fragment in a bare started
 * AppCompatActivity and poll a condition while idling the main looper, so results that other
 * threads post back get delivered. They also switch the default network's state and search a view
 * tree for a TextView by its text.
 */
package com.mivirel.ummahnetwork.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** Shared steps of the screen tests: a host activity, waiting for the app's threads, the network. */
public final class Screens {

    /** Adds the fragment to a started activity, as the navigation host does. */
    public static <F extends Fragment> F show(F fragment) {
        // setup() brings the activity to resumed; commitNow adds the fragment synchronously into
        // the activity's content container, so its view exists on return.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Runs the main looper until the condition holds (web calls and Room work run on other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Gives up after 60 seconds with an AssertionError. The condition is checked first, so it
        // returns at once if already true. Each round sleeps 20 ms for background threads, then
        // idles to run what they posted.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The network as the app sees it (ConnectivityManager.getAllNetworkInfo). */
    public static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the shadow connectivity manager's default network active or inactive.
        shadowOf(cm).setDefaultNetworkActive(online);
    }

    /** The first view under root showing this text, or null. */
    public static TextView findText(View root, String text) {
        // Searches depth-first: the root is tested before its children, and children in index
        // order, so the first match in that order wins. contentEquals compares characters, so a
        // styled CharSequence with the same text still matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
