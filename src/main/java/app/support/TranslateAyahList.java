package app.support;

import com.mivirel.ummahnetwork.Models.TranslateAyah;

import java.util.List;

import app.types.TypeCapture;

/**
 * Subclassing with a concrete argument keeps List<TranslateAyah> in the superclass signature,
 * readable by reflection after erasure.
 */
public class TranslateAyahList extends TypeCapture<List<TranslateAyah>> {
}
