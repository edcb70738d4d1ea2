/*
 * Persists the chosen language and builds contexts in it; getLanguage narrows any stored value to
 * the two supported codes.
 */
package app.support;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Keeps the app's language ("en" or "bn") in Prefs and gives contexts whose resources are in it. The
 * default locale is left alone, so dates formatted on it stay ASCII.
 */
public class LocaleHelper {

    /**
     * The stored language: "bn" when Bangla was chosen, otherwise "en".
     */
    public static String getLanguage(Context context) {
        // Any stored value other than exactly "bn", such as "BN" or "fr", reads as "en".
        return Prefs.getPref(context, "language").equals("bn") ? "bn" : "en";
    }

    /**
     * Stores the language and returns a context whose resources use it.
     */
    public static Context setLocale(Context context, String language) {
        Prefs.putPref(context, "language", language);
        // Works on a copy, so the passed context's own configuration stays unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration);
    }
}
