/*
 * Holds one record from a JSON response, filled by Gson through the keys named in @SerializedName
 * and read back through plain getters and setters; no field is checked or converted beyond what
 * Gson does.
 */
package com.mivirel.ummahnetwork.Models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Hadith {

@SerializedName("body")
private String body;
@SerializedName("chapterNumber")
private String chapterNumber;
@SerializedName("chapterTitle")
private String chapterTitle;
/**
 * Typed as List<Object>, so Gson builds each element from the JSON shape alone: objects become
 * maps, arrays become lists and numbers become Double.
 */
@SerializedName("grades")
private List<Object> grades = null;
@SerializedName("lang")
private String lang;
@SerializedName("urn")
private Integer urn;

public String getBody() {
return body;
}

public String getChapterNumber() {
return chapterNumber;
}

public String getChapterTitle() {
return chapterTitle;
}

public List<Object> getGrades() {
return grades;
}

public String getLang() {
return lang;
}

public Integer getUrn() {
return urn;
}

public void setBody(String body) {
this.body = body;
}

public void setChapterNumber(String chapterNumber) {
this.chapterNumber = chapterNumber;
}

public void setChapterTitle(String chapterTitle) {
this.chapterTitle = chapterTitle;
}

public void setGrades(List<Object> grades) {
this.grades = grades;
}

public void setLang(String lang) {
this.lang = lang;
}

public void setUrn(Integer urn) {
this.urn = urn;
}

}
