package com.mivirel.ummahnetwork.Models;

import java.util.List;

import v5.b_2;

public class HadithResult {

/**
 * Null until set, so check before iterating the hadith list.
 */
@b_2("hadith")
private List<Hadith> hadith = null;
@b_2("bookNumber")
private String bookNumber;
@b_2("chapterId")
private String chapterId;
@b_2("collection")
private String collection;
/**
 * Both numbers are Strings, so "10" sorts before "9". Parse them before comparing numerically.
 */
@b_2("hadithNumber")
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
