/*
 * Stores and reads string values in the private app_prefs SharedPreferences file.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

    public static void putPref(Context ctx, String key, String value)
    {
        SharedPreferences sp = ctx.getSharedPreferences("app_prefs",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        editor.putString(key, value);
        // commit() writes synchronously and blocks until the value is stored.
        editor.commit();
    }

    public static String getPref(Context ctx, String key)
    {
        SharedPreferences sp = ctx.getSharedPreferences("app_prefs",Context.MODE_PRIVATE);
        // A missing key returns an empty string.
        return sp.getString(key, "");
    }
}
