/*
 * Holds the surahs list that Gson decodes from a TranslateResult's data object; it stays null when
 * the key is absent.
 */
package com.mivirel.ummahnetwork.Models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TranslateData {

@SerializedName("surahs")
private List<TranslateSurah> surahs = null;

public List<TranslateSurah> getSurahs() {
return surahs;
}

public void setSurahs(List<TranslateSurah> surahs) {
this.surahs = surahs;
}

}
