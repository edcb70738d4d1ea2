/*
 * Wraps a list of Hadith records with the identifiers that arrive beside them in the same JSON
 * object, all filled by Gson by key name.
 */
package com.mivirel.ummahnetwork.Models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HadithResult {

@SerializedName("hadith")
private List<Hadith> hadith = null;
@SerializedName("bookNumber")
private String bookNumber;
@SerializedName("chapterId")
private String chapterId;
@SerializedName("collection")
private String collection;
/**
 * These numbers are kept as Strings, so they compare as text: "10" sorts before "9".
 */
@SerializedName("hadithNumber")
private String hadithNumber;

public String getBookNumber() {
return bookNumber;
}

public String getChapterId() {
return chapterId;
}

public String getCollection() {
return collection;
}

public List<Hadith> getHadith() {
return hadith;
}

public String getHadithNumber() {
return hadithNumber;
}

public void setBookNumber(String bookNumber) {
this.bookNumber = bookNumber;
}

public void setChapterId(String chapterId) {
this.chapterId = chapterId;
}

public void setCollection(String collection) {
this.collection = collection;
}

public void setHadith(List<Hadith> hadith) {
this.hadith = hadith;
}

public void setHadithNumber(String hadithNumber) {
this.hadithNumber = hadithNumber;
}

}
