/*
 * Holds one image entry that Gson fills from the JSON keys image, id and language, plus an
 * unannotated enabled flag set through setEnabled.
 */
package com.elvivik.viral_app.comment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocalizedImage {

    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("language")
    @Expose
    private String language;

    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    public boolean isEnabled() {
        return enabled;
    }
    public String getLanguage() {
        return language;
    }
    /**
     * Returns null when the JSON had no id, because the field is a boxed Integer.
     */
    public Integer getId() {
        return id;
    }
    public String getImage() {
        return image;
    }

}
