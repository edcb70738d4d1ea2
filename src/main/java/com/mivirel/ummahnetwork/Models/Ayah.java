package com.mivirel.ummahnetwork.Models;

import java.util.List;

import v5.b_2;

/**
 * Numeric fields are boxed Integer, so each stays null until set. Unboxing an unset value into an
 * int throws NullPointerException.
 */
public class Ayah {

@b_2("number")
private Integer number;
@b_2("text")
private String text;
@b_2("numberInSurah")
private Integer numberInSurah;
@b_2("juz")
private Integer juz;
@b_2("manzil")
private Integer manzil;
@b_2("page")
private Integer page;
@b_2("ruku")
private Integer ruku;
@b_2("hizbQuarter")
private Integer hizbQuarter;
@b_2("audio")
private String audio;
@b_2("audioSecondary")
private List<String> audioSecondary = null;

    public String getAudio() {
        return audio;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this Ayah.
     */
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

    /**
     * Keeps the caller's list reference as given and accepts null.
     */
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
