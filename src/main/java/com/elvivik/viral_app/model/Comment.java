/*
 * A Gson model for one comment, with each field mapped to the key in its annotation. The setters
 * let a comment be built in the app, and CommentAdapter reads user, content, image and created.
 */
package com.elvivik.viral_app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A comment on a post, as the server lists it or as the app adds it after posting.
 */
public class Comment {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("trusted")
    @Expose
    private String trusted;
    @SerializedName("created")
    @Expose
    private String created;
    /**
     * This is a primitive boolean, so a reply without "enabled" leaves it false rather than null.
     */
    @SerializedName("enabled")
    @Expose
    private boolean enabled;

    /** Sets the comment's id. */
    public void acceptCount(int id) {
        // The int is boxed into the Integer field, so after this call id is no longer null.
        this.id = id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTrusted(String trusted) {
        this.trusted = trusted;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
