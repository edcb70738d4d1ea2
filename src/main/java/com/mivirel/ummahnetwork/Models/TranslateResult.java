/*
 * Top-level envelope that Gson decodes from a translation JSON response: code and status beside a
 * TranslateData whose surahs list holds each TranslateSurah and its ayahs.
 */
package com.mivirel.ummahnetwork.Models;

import com.google.gson.annotations.SerializedName;

public class TranslateResult {

@SerializedName("code")
private Integer code;
@SerializedName("status")
private String status;
@SerializedName("data")
private TranslateData data;

public Integer getCode() {
return code;
}

public TranslateData getData() {
return data;
}

public String getStatus() {
return status;
}

public void setCode(Integer code) {
this.code = code;
}

public void setData(TranslateData data) {
this.data = data;
}

public void setStatus(String status) {
this.status = status;
}

}
