/*
 * Robolectric tests drive the settings screen opened from the drawer, in the Asia/Dhaka zone at
 * Dhaka's coordinates, and check both the stored preferences and what Home and the drawer show
 * afterwards. backHome() presses back and idles to get Home, whose prayer periods are compared
 * with the PrayerTimes calculator set to the same method and madhab. The other tests cover the
 * notification box, switching the language to Bangla and back, and the two info sheets.
 */
package com.mivirel.ummahnetwork.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;

import com.mivirel.ummahnetwork.R;
import com.mivirel.ummahnetwork.ui.Drawer;
import com.mivirel.ummahnetwork.ui.home.HomeFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.support.LocaleHelper;
import app.support.PrayerTimes;
import app.support.Prefs;

/** The settings screen as the drawer opens it; what it stores is what Home and the drawer then show. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    private final TimeZone savedZone = TimeZone.getDefault();
    private final Application app = RuntimeEnvironment.getApplication();
    private SettingFragment settings;

    @Before
    public void setUp() {
        // Dhaka is UTC+6, the same 6 that is passed to getPrayerTimes below.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Dhaka"));
        Drawer.savePlace(23.8103, 90.4125);
        settings = (SettingFragment) Drawer.open(R.id.nav_setting);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    private static String twelveHour(String hhmm) throws Exception {
        // Lowercased so the AM/PM marker compares the same whatever case the format gives, e.g.
        // "05:07" becomes "05:07 am".
        return new SimpleDateFormat("hh:mm aa").format(new SimpleDateFormat("HH:mm").parse(hhmm)).toLowerCase();
    }

    private HomeFragment backHome() {
        Drawer.activity.onBackPressed();
        Drawer.idle();
        return (HomeFragment) Drawer.activity.homeFragment;
    }

    @Test
    public void madhabAndMethodAreStoredAndHomesTimesFollowThem() throws Exception {
        settings.binding.shafiRadio.performClick();
        // Spinner index 3 is stored as method "3", which the calculator below mirrors with
        // METHOD_ISNA.
        settings.binding.methodSpinner.setSelection(3);
        // Idling lets the spinner's selection listener run before the preferences are read.
        Drawer.idle();
        assertEquals("shafi", Prefs.getPref(app, "prayer_madhab"));
        assertEquals("3", Prefs.getPref(app, "prayer_method"));

        HomeFragment home = backHome();
        PrayerTimes pt = new PrayerTimes();
        pt.timeFormat = pt.FORMAT_24H;
        pt.calcMethod = pt.METHOD_ISNA;
        pt.asrMethod = pt.ASR_SHAFI;
        pt.highLatsMethod = pt.HIGH_LATS_ANGLE_BASED;
        ArrayList<String> t = pt.getPrayerTimes(Calendar.getInstance(), 23.8103, 90.4125, 6);
        // Fajr follows the method; Dhuhr's period ends where Asr starts, which follows the madhab.
        assertEquals(twelveHour(t.get(0)) + " - " + twelveHour(t.get(1)), home.binding.fazrTime.getText().toString().toLowerCase());
        // Dhuhr's period must end at the Asr time (index 3), which is where the Shafi madhab
        // shows.
        assertTrue(home.binding.dhurTime.getText().toString().toLowerCase().endsWith(" - " + twelveHour(t.get(3))));

        Drawer.activity.navController.navigate(R.id.nav_setting);
        Drawer.idle();
        // Navigating again makes a new settings fragment, so it is fetched as the primary
        // navigation fragment instead of reusing the old reference.
        settings = (SettingFragment) home.getParentFragmentManager().getPrimaryNavigationFragment();
        settings.binding.hanafiRadio.performClick();
        assertEquals("hanafi", Prefs.getPref(app, "prayer_madhab"));
    }

    @Test
    public void theNotificationBoxStoresYesOrNoAndSaysSo() {
        Resources en = Drawer.strings("en");
        // The box starts unchecked, so the first click turns it on and the second turns it off.
        settings.binding.sehIftarCheck.performClick();
        assertEquals("yes", Prefs.getPref(app, "ifter_sehr_notify"));
        assertEquals(en.getString(R.string.enabled_text), settings.binding.sehIftarCheck.getText().toString());
        settings.binding.sehIftarCheck.performClick();
        assertEquals("no", Prefs.getPref(app, "ifter_sehr_notify"));
        assertEquals(en.getString(R.string.disabled_text), settings.binding.sehIftarCheck.getText().toString());
    }

    @Test
    public void choosingBanglaRetitlesTheScreenAndTheDrawer() {
        Resources bn = Drawer.strings("bn");
        settings.binding.banglaRadio.performClick();
        Drawer.idle();
        assertEquals("bn", LocaleHelper.getLanguage(app));
        // Home and the start read the language from the country: BD is Bangla.
        assertEquals("BD", Prefs.getPref(app, "country"));
        assertEquals(bn.getString(R.string.timeMethodLabelText), settings.binding.levelTimeText.getText().toString());
        assertEquals(bn.getString(R.string.languageRadioLabel), settings.binding.languageTitleText.getText().toString());
        assertEquals(bn.getString(R.string.menu_setting), Drawer.activity.toolbar.getTitle().toString());
        assertEquals(bn.getString(R.string.menu_setting), Drawer.activity.navMenu.findItem(R.id.nav_setting).getTitle().toString());
        assertEquals(bn.getString(R.string.menu_home), Drawer.activity.navMenu.findItem(R.id.nav_home).getTitle().toString());

        settings.binding.englishRadio.performClick();
        // Switching back to English stores the country "default" and restores the English label.
        assertEquals("default", Prefs.getPref(app, "country"));
        assertEquals(Drawer.strings("en").getString(R.string.timeMethodLabelText), settings.binding.levelTimeText.getText().toString());
    }

    @Test
    public void eachInfoIconOpensItsSheet() {
        Resources en = Drawer.strings("en");
        settings.binding.infoCalImage.performClick();
        assertEquals(en.getString(R.string.method_note), Drawer.sheetText(settings.reminderManager));
        // The first sheet is dismissed and the looper idled before the second icon is tapped, so
        // the text read belongs to the new sheet.
        settings.reminderManager.dismiss();
        Drawer.idle();
        settings.binding.infoMadhabImage.performClick();
        assertEquals(en.getString(R.string.madhab_note), Drawer.sheetText(settings.reminderManager));
    }
}
