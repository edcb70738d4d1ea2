package com.mivirel.ummahnetwork.Models;

import java.util.List;

import v5.b_2;

public class QuranData {

@b_2("edition")
private Edition edition;
/**
 * Null until set rather than empty, so check before iterating.
 */
@b_2("surahs")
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
