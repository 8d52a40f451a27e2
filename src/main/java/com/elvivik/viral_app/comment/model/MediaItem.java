/*
 * Gson fills each field from the JSON key in its @SerializedName, and the getters read them back;
 * a key missing from the JSON leaves its field null.
 */
package com.elvivik.viral_app.comment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaItem {

    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("thum")
    @Expose
    private String thum;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Boxed Integer, so a missing "id" reads as null rather than 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getThum() {
        return thum;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

}
