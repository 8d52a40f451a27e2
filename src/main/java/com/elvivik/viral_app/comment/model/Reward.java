/*
 * Gson model of one reward, mapping JSON keys created, image, amount, label and points onto string
 * fields read back through getters.
 */
package com.elvivik.viral_app.comment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reward {

    /**
     * No setters exist, so fields are filled by Gson reflection and stay null when a key is
     * missing.
     */
    @SerializedName("created")
    @Expose
    private String created;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("points")
    @Expose
    private String points;

    public String getPoints() {
        return points;
    }

    public String getLabel() {
        return label;
    }

    public String getImage() {
        return image;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreated() {
        return created;
    }
}
