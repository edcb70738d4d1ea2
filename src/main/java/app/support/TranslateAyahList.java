/*
 * Gson type token capturing List<TranslateAyah> for deserializing such lists.
 */
package app.support;

import com.mivirel.ummahnetwork.Models.TranslateAyah;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class TranslateAyahList extends TypeToken<List<TranslateAyah>> {
}
