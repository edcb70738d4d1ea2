/*
 * Checks that switching the stored language through LocaleHelper changes the text a progress
 * dialog shows, by reading the dialog's message view after each switch and after switching back.
 */
package app.support;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import com.mivirel.ummahnetwork.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocaleHelperTest {

    /**
     * Builds a new helper on every call and hands it resources localized to whatever getLanguage
     * returns at that moment. The message therefore follows the last setLocale call, not the
     * language in use when the context was made.
     */
    private String progressText(Context context) {
        ProgressDialogHelper helper = new ProgressDialogHelper(context);
        helper.showProgress(LocaleHelper.setLocale(context, LocaleHelper.getLanguage(context)).getResources());
        helper.dialog.show();
        return ((TextView) helper.dialog.findViewById(R.id.progressMessageTV)).getText().toString();
    }

    @Test
    public void languageSwitchChangesTheProgressText() {
        // Wraps the application in the app's theme so the dialog the helper inflates gets
        // AppTheme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        assertEquals("en", LocaleHelper.getLanguage(context));
        assertEquals("Please wait…", progressText(context));

        LocaleHelper.setLocale(context, "bn");
        assertEquals("bn", LocaleHelper.getLanguage(context));
        assertEquals("অনুগ্রহ করে অপেক্ষা করুন…", progressText(context));

        // Switching back to English restores the English text, so a change of language can be
        // undone.
        LocaleHelper.setLocale(context, "en");
        assertEquals("Please wait…", progressText(context));
    }
}
