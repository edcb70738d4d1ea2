/*
 * Gson type token capturing List<Ayah>, keeping the element type past erasure.
 */
package app.support;

import com.mivirel.ummahnetwork.Models.Ayah;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class AyahList extends TypeToken<List<Ayah>> {
}
