/*
 * Gson model of one transaction record, mapping JSON keys date, name, points, state, amount,
 * method and account onto fields read through getters; no setters exist, so values come only from
 * deserialization.
 */
package com.elvivik.viral_app.comment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Transaction {

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Boxed Integer, so a missing or null points key yields null from getPoints and unboxing it
     * would throw.
     */
    @SerializedName("points")
    @Expose
    private Integer points;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("method")
    @Expose
    private String method;

    @SerializedName("account")
    @Expose
    private String account;

    public String getState() {
        return state;
    }

    public String getName() {
        return name;
    }

    public String getMethod() {
        return method;
    }

    public Integer getPoints() {
        return points;
    }

    public String getDate() {
        return date;
    }

    public String getAccount() {
        return account;
    }

    public String getAmount() {
        return amount;
    }
}
