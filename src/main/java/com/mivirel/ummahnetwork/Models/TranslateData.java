package com.mivirel.ummahnetwork.Models;

import java.util.List;

import v5.b_2;

public class TranslateData {

/**
 * Null until set rather than empty, so callers must check before iterating.
 */
@b_2("surahs")
private List<TranslateSurah> surahs = null;

public List<TranslateSurah> getSurahs() {
return surahs;
}

public void setSurahs(List<TranslateSurah> surahs) {
this.surahs = surahs;
}

}
