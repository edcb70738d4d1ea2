/*
 * Holds one surah of a translation response as Gson decodes it: its number, its name strings and
 * the list of TranslateAyah verses, each read back through plain getters and setters.
 */
package com.mivirel.ummahnetwork.Models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TranslateSurah {

@SerializedName("number")
private Integer number;
@SerializedName("name")
private String name;
@SerializedName("englishName")
private String englishName;
@SerializedName("englishNameTranslation")
private String englishNameTranslation;
/**
 * Kept as the raw string from the JSON, with no check on its value.
 */
@SerializedName("revelationType")
private String revelationType;
/**
 * Null until it is set or decoded from an ayahs key; getAyahs returns this same list, so changes
 * made through that list alter this object's contents.
 */
@SerializedName("ayahs")
private List<TranslateAyah> ayahs= null;

public List<TranslateAyah> getAyahs() {
return ayahs;
}

public String getEnglishName() {
return englishName;
}

public String getEnglishNameTranslation() {
return englishNameTranslation;
}

public String getName() {
return name;
}

public Integer getNumber() {
return number;
}

public String getRevelationType() {
return revelationType;
}

public void setAyahs(List<TranslateAyah> ayahs) {
this.ayahs = ayahs;
}

public void setEnglishName(String englishName) {
this.englishName = englishName;
}

public void setEnglishNameTranslation(String englishNameTranslation) {
this.englishNameTranslation = englishNameTranslation;
}

public void setName(String name) {
this.name = name;
}

public void setNumber(Integer number) {
this.number = number;
}

public void setRevelationType(String revelationType) {
this.revelationType = revelationType;
}

}
