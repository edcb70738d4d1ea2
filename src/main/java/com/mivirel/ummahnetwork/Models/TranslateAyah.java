/*
 * Holds one translated verse that Gson decodes from an entry of a TranslateSurah's ayahs list. It
 * has the same numeric position keys as Ayah but no audio fields, and its getters and setters only
 * store and return values.
 */
package com.mivirel.ummahnetwork.Models;

import com.google.gson.annotations.SerializedName;

public class TranslateAyah {

	/**
	 * Boxed Integer fields stay null for keys missing from the JSON, and unboxing a null, for
	 * example into an int, throws NullPointerException.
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
