package com.elvivik.viral_app.comment.model;

import com.elvivik.viral_app.model.Post;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The class has only getters and no setters, so each list stays null unless something outside
 * these methods assigns the field. Callers must check for null before iterating.
 */
public class AppContent {

    @SerializedName("categories")
    @Expose
    private List<MediaItem> categories = null;
    @SerializedName("slides")
    @Expose
    private List<FeedEntry> slides = null;
    @SerializedName("fullscreen")
    @Expose
    private List<Post> fullscreen = null;
    @SerializedName("status")
    @Expose
    private List<Post> status = null;

    /**
     * Each getter returns the field itself, not a copy, so changing a returned list changes this
     * object. status and fullscreen share the Post type but are separate lists.
     */
    public List<Post> getStatus() {
        return status;
    }

    public List<FeedEntry> getSlides() {
        return slides;
    }

    public List<MediaItem> getCategories() {
        return categories;
    }

    public List<Post> getFullscreen() {
        return fullscreen;
    }
}
