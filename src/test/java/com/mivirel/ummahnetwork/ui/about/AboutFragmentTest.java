/*
 * Checks the About screen reached through the navigation drawer: the version line, the two link
 * buttons that start view intents, and the Bangla texts after the app locale is switched. Each
 * test calls open(), then reads the fragment's view binding and the intents that the shadowed
 * drawer activity records.
 */
package com.mivirel.ummahnetwork.ui.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;

import com.mivirel.ummahnetwork.R;
import com.mivirel.ummahnetwork.ui.Drawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.support.LocaleHelper;

/** The About screen as the drawer opens it. */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    /**
     * Drawer.savePlace runs before Drawer.open in every test, and the cast makes any fragment
     * other than AboutFragment fail here with a ClassCastException.
     */
    private AboutFragment open() {
        Drawer.savePlace();
        return (AboutFragment) Drawer.open(R.id.nav_about);
    }

    @Test
    public void showsTheVersionAndItsLinksOpenTheirPages() {
        AboutFragment about = open();
        Resources en = Drawer.strings("en");
        // The expected text is the localized versionText string followed directly by the version,
        // with no separator between them.
        assertEquals(en.getString(R.string.versionText) + "1.1.11", about.binding.appVersionText.getText().toString());

        // the first link's label names the page it opens
        assertEquals("LinkedIn", about.binding.faebookButton.getText().toString());
        about.binding.faebookButton.performClick();
        // getNextStartedActivity takes the oldest recorded intent off the queue, so each click is
        // read before the next one or the two links' pages would be paired wrongly.
        Intent page = shadowOf(Drawer.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.linkedin.com/in/sample-developer/", page.getDataString());
        about.binding.gitButton.performClick();
        assertEquals("http://www.github.com/sample-developer", shadowOf(Drawer.activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void inBanglaEveryTextIsBangla() {
        // The locale is set before the screen opens so the fragment inflates with Bangla
        // resources, and the expected texts come from the Bangla resources rather than from fixed
        // strings.
        LocaleHelper.setLocale(RuntimeEnvironment.getApplication(), "bn");
        AboutFragment about = open();
        Resources bn = Drawer.strings("bn");
        assertEquals(bn.getString(R.string.about_text), about.binding.aboutDetailText.getText().toString());
        assertEquals(bn.getString(R.string.aboutFindMeText), about.binding.findText.getText().toString());
    }
}
