package com.mivirel.ummahnetwork.Models;

import java.util.List;

import v5.b_2;

public class TranslateSurah {

/**
 * Boxed Integer, null until set.
 */
@b_2("number")
private Integer number;
@b_2("name")
private String name;
@b_2("englishName")
private String englishName;
@b_2("englishNameTranslation")
private String englishNameTranslation;
@b_2("revelationType")
private String revelationType;
/**
 * Null until set. Holds TranslateAyah rather than Ayah, so no audio fields are available here.
 */
@b_2("ayahs")
private List<TranslateAyah> ayahs= null;

/**
 * Returns the stored list, so edits made through it change this surah's ayahs.
 */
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
