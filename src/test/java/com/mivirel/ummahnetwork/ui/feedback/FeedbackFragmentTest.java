/*
 * Verifies that the feedback screen's send button starts an email whose body is the typed message.
 * The test first registers a compose activity with Robolectric's package manager so that the
 * intent can resolve. It then opens the screen through the drawer, types a message, clicks send
 * and inspects the next started activity.
 */
package com.mivirel.ummahnetwork.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.mivirel.ummahnetwork.R;
import com.mivirel.ummahnetwork.ui.Drawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The feedback screen as the drawer opens it, on a device with a mail app. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {

    @Test
    public void sendStartsAnEmailWithTheTypedText() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The registered activity claims SENDTO on the mailto scheme in the default category,
        // matching the selector the app attaches to its intent.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        pm.addActivityIfNotPresent(mail);
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addDataScheme("mailto");
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(mail, mailto);
        // Robolectric's package manager resolves the intent itself rather than its mailto selector.
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(mail, send);

        Drawer.savePlace();
        FeedbackFragment feedback = (FeedbackFragment) Drawer.open(R.id.nav_feedback);
        feedback.binding.messageText.setText("The compass needs a Qibla mark.");
        feedback.binding.sendButton.performClick();

        // The outer intent carries the message and recipient as ACTION_SEND extras, and only its
        // selector has ACTION_SENDTO, which is why both filters were registered above.
        Intent email = shadowOf(Drawer.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("The compass needs a Qibla mark.", email.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("developer@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(Intent.ACTION_SENDTO, email.getSelector().getAction());
    }
}
