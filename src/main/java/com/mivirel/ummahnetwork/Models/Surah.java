/*
 * Plain data holder that Gson fills from the Quran answer and that QuranDao_Impl binds into
 * quran_surahs through the getters. The JSON keys match the table's column names one for one.
 */
package com.mivirel.ummahnetwork.Models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A surah of the Arabic edition, the row type of the quran_surahs table (QuranDao_Impl stores ayahs as JSON).
 * TranslateSurah is its twin for the translation edition.
 */
public class Surah {

    /**
     * Integer rather than int, so a missing number stays null and is stored as NULL.
     */
    @SerializedName("number")
    private Integer number;
    @SerializedName("name")
    private String name;
    @SerializedName("englishName")
    private String englishName;
    @SerializedName("englishNameTranslation")
    private String englishNameTranslation;
    @SerializedName("revelationType")
    private String revelationType;
    /**
     * Null until set. bindRow stores a null list as a NULL column, but SurahItemCallback takes its
     * size, so that path needs a list here.
     */
    @SerializedName("ayahs")
    private List<Ayah> ayahs = null;

    public List<Ayah> getAyahs() {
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

    /**
     * Keeps the given list reference itself; no copy is made.
     */
    public void setAyahs(List<Ayah> ayahs) {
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
