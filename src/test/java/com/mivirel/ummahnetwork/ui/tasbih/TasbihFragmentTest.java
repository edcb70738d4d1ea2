/*
 * Exercises the tasbih counter fragment and the dhikr list activity under Robolectric, reading
 * their view bindings directly. The first test gets the fragment from Drawer.open after
 * Drawer.savePlace, counts taps and resets them, then checks which activity the secondary layout
 * starts. The second builds ZikirActivity on its own and compares its texts with the strings
 * Drawer.strings returns for "en".
 */
package com.mivirel.ummahnetwork.ui.tasbih;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.view.ViewGroup;

import com.mivirel.ummahnetwork.R;
import com.mivirel.ummahnetwork.ui.Drawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The counter as the drawer opens it, and the dhikr list it leads to. */
@RunWith(RobolectricTestRunner.class)
public class TasbihFragmentTest {

    @Test
    public void tapsCountAndResetReturnsToZero() {
        Drawer.savePlace();
        TasbihFragment tasbih = (TasbihFragment) Drawer.open(R.id.nav_tasbih);
        assertEquals("0", tasbih.binding.primaryText.getText().toString());
        // Three clicks on the image raise the shown count from 0 to 3; the text is compared as a
        // plain string.
        for (int i = 0; i < 3; i++) tasbih.binding.imageView.performClick();
        assertEquals("3", tasbih.binding.primaryText.getText().toString());
        tasbih.binding.primaryLayout.performClick();
        assertEquals("0", tasbih.binding.primaryText.getText().toString());

        tasbih.binding.secondaryLayout.performClick();
        // This takes the oldest start recorded on Drawer.activity, so it is the ZikirActivity
        // Intent only if no earlier start is still queued.
        Intent started = shadowOf(Drawer.activity).getNextStartedActivity();
        assertEquals(ZikirActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theDhikrListShowsItsTextsAndBackClosesIt() {
        // setup() runs create through resume and visible, so the bound texts are set before they
        // are read.
        ZikirActivity zikir = Robolectric.buildActivity(ZikirActivity.class).setup().get();
        Resources en = Drawer.strings("en");
        assertEquals(en.getString(R.string.zikrToolTitleText), zikir.binding.titleText.getText().toString());
        assertEquals(en.getString(R.string.dhikr1), zikir.binding.zikr1Text.getText().toString());
        assertEquals(en.getString(R.string.dhikr8), zikir.binding.zikr8Text.getText().toString());
        assertEquals(en.getString(R.string.dhikr_refference), zikir.binding.referenceText.getText().toString());

        // the back arrow is the toolbar's first child, wired to goBack in the layout
        ((ViewGroup) zikir.findViewById(R.id.toolBar)).getChildAt(0).performClick();
        // isFinishing only shows that finish() ran; the activity is not destroyed yet.
        assertTrue(zikir.isFinishing());
    }
}
