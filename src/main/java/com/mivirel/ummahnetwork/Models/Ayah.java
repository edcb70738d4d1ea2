/*
 * Holds one verse as Gson decodes it from a JSON object, filling each field from the key named in
 * its @SerializedName annotation; the getters and setters only read and write those fields. A key
 * missing from the JSON leaves its field null, so every numeric getter can return null.
 */
package com.mivirel.ummahnetwork.Models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Ayah {

/**
 * Numbers are boxed Integer rather than int, so an absent key stays null; unboxing such a value,
 * as in int n = getJuz(), throws NullPointerException.
 */
@SerializedName("number")
private Integer number;
@SerializedName("text")
private String text;
@SerializedName("numberInSurah")
private Integer numberInSurah;
@SerializedName("juz")
private Integer juz;
@SerializedName("manzil")
private Integer manzil;
@SerializedName("page")
private Integer page;
@SerializedName("ruku")
private Integer ruku;
@SerializedName("hizbQuarter")
private Integer hizbQuarter;
@SerializedName("audio")
private String audio;
/**
 * Starts null and stays null when the JSON has no audioSecondary key, so code that iterates it
 * needs a null check; an empty JSON array gives an empty list instead.
 */
@SerializedName("audioSecondary")
private List<String> audioSecondary = null;

    public String getAudio() {
        return audio;
    }

    public List<String> getAudioSecondary() {
        return audioSecondary;
    }

    public Integer getHizbQuarter() {
        return hizbQuarter;
    }

    public Integer getJuz() {
        return juz;
    }

    public Integer getManzil() {
        return manzil;
    }

    public Integer getNumber() {
        return number;
    }

    public Integer getNumberInSurah() {
        return numberInSurah;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getRuku() {
        return ruku;
    }

    public String getText() {
        return text;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setAudioSecondary(List<String> audioSecondary) {
        this.audioSecondary = audioSecondary;
    }

    public void setHizbQuarter(Integer hizbQuarter) {
        this.hizbQuarter = hizbQuarter;
    }

    public void setJuz(Integer juz) {
        this.juz = juz;
    }

    public void setManzil(Integer manzil) {
        this.manzil = manzil;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setNumberInSurah(Integer numberInSurah) {
        this.numberInSurah = numberInSurah;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setRuku(Integer ruku) {
        this.ruku = ruku;
    }

    public void setText(String text) {
        this.text = text;
    }
}
