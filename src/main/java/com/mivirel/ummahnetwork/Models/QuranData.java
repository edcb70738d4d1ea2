/*
 * Holds the edition and surah list that Gson decodes from a QuranResult's data object; either
 * field stays null when its key is absent.
 */
package com.mivirel.ummahnetwork.Models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class QuranData {

@SerializedName("edition")
private Edition edition;
@SerializedName("surahs")
private List<Surah> surahs = null;

public Edition getEdition() {
return edition;
}

public List<Surah> getSurahs() {
return surahs;
}

public void setEdition(Edition edition) {
this.edition = edition;
}

public void setSurahs(List<Surah> surahs) {
this.surahs = surahs;
}

}
