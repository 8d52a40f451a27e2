/*
 * Gson fills these fields from the reply's "code", "message" and "values" keys, and a key missing
 * from the reply leaves its field null. code is a boxed Integer, so unboxing an absent code throws
 * NullPointerException.
 */
package com.elvivik.viral_app.model;

import com.elvivik.viral_app.comment.model.NameValuePair;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's reply envelope: a code, a message and named values.
 */
public class ApiResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("values")
    @Expose
    private List<NameValuePair> values;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<NameValuePair> getValues() {
        return values;
    }
}
