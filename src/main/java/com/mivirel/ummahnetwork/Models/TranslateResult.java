package com.mivirel.ummahnetwork.Models;

import v5.b_2;

public class TranslateResult {

/**
 * Null if never set. Compare with equals, because == on Integer tests identity.
 */
@b_2("code")
private Integer code;
@b_2("status")
private String status;
@b_2("data")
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
