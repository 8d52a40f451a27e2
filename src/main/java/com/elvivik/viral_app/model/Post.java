/*
 * Holds one post as Gson decodes it from JSON. Each annotated field takes the value of the JSON
 * key named in its @SerializedName. The fields priority, summary, subtitle, enabled and spanCount
 * have no such annotation, so their values come from setters or field defaults. Callers read and
 * change every value through plain getters and setters that do no checks or conversions. Only
 * setSpanCount returns the post, so that call can be chained.
 */
package com.elvivik.viral_app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A post with its texts, media and reaction counts, mapped from JSON.
 */
public class Post {

    @SerializedName("user")
    @Expose
    private String author;
    /**
     * Counts are boxed Integers, so JSON that lacks a key leaves the field null. Unboxing such a
     * value into an int throws a NullPointerException, so callers doing arithmetic on any count
     * should check for null first.
     */
    @SerializedName("views")
    @Expose
    private Integer views;
    @SerializedName("woow")
    @Expose
    private Integer wowCount;
    @SerializedName("original")
    @Expose
    private String original;
    @SerializedName("love")
    @Expose
    private Integer loveCount;
    @SerializedName("font")
    @Expose
    private Integer font;
    /**
     * A primitive with no annotations, so it starts at 0 and changes only through setPriority
     * unless Gson matches it by name.
     */
    private int priority;
    @SerializedName("extension")
    @Expose
    private String extension;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("comments")
    @Expose
    private Integer commentCount;
    @SerializedName("haha")
    @Expose
    private Integer hahaCount;
    @SerializedName("userid")
    @Expose
    private Integer userId;
    private String summary;
    @SerializedName("angry")
    @Expose
    private Integer angryCount;
    @SerializedName("tags")
    @Expose
    private String tags;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("downloads")
    @Expose
    private Integer downloads;
    private String subtitle;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("sad")
    @Expose
    private Integer sadCount;
    @SerializedName("comment")
    @Expose
    private Boolean commentable;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("userimage")
    @Expose
    private String userImage;
    @SerializedName("like")
    @Expose
    private Integer likeCount;
    @SerializedName("color")
    @Expose
    private String color;
    /**
     * When the key is absent this stays null, and setPostId can assign it later.
     */
    @SerializedName("id")
    @Expose
    private Integer postId;
    @SerializedName("kind")
    @Expose
    private String kind;
    /**
     * The class has an implicit no-arg constructor, so Gson runs this initializer, and a response
     * without the key yields false. An explicit JSON null still replaces it with null.
     */
    @SerializedName("review")
    @Expose
    private Boolean reviewed = false;
    /**
     * Neither flag is annotated, so a fresh post starts disabled with a span count of 2 until the
     * setters change them.
     */
    private boolean enabled = false;
    private int spanCount = 2;

    public Integer getPostId() {
        return postId;
    }

    public Integer getViews() {
        return views;
    }

    public String getAuthor() {
        return author;
    }


    public Integer getWowCount() {
        return wowCount;
    }

    public void setPostId(Integer postId)
    { this.postId = postId;}

    /**
     * Returns the boxed value, which can be null after an explicit JSON null, so using it directly
     * as a condition can throw when unboxed.
     */
    public Boolean getReviewed() {
        return reviewed;
    }

    public int getPriority() {
        return priority;
    }

    public String getSummary() {
        return summary;
    }

    public String getType() {
        return type;
    }

    public Integer getSadCount() {
        return sadCount;
    }

    /**
     * Backed by a primitive, so unlike the boxed getters this one never returns null.
     */
    public boolean getEnabled() {
        return enabled;
    }
    public void setEnabled(boolean enabled)
    { this.enabled = enabled;}

    public String getTitle() {
        return title;
    }
    public void setTitle(String title)
    { this.title = title;}

    public String getDescription() {
        return description;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Integer getDownloads() {
        return downloads;
    }

    public Integer getLoveCount() {
        return loveCount;
    }

    public String getColor() {
        return color;
    }

    public String getExtension() {
        return extension;
    }

    public String getOriginal() {
        return original;
    }

    public String getTags() {
        return tags;
    }

    public Integer getUserId() {
        return userId;
    }

    /**
     * Null when the JSON has no comment key, which is distinct from false.
     */
    public Boolean getCommentable() {
        return commentable;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * May be null like the other reaction counts.
     */
    public Integer getAngryCount()
    {
        return angryCount; }

    public Integer getFont() {
        return font;
    }

    public Integer getHahaCount()
    { return hahaCount; }

    /**
     * Stores the boxed value as given, including null, with no range check.
     */
    public void setViews(Integer views) {
        this.views = views;
    }


    public void setWowCount(Integer wowCount) {
        this.wowCount = wowCount;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setLoveCount(Integer loveCount) {
        this.loveCount = loveCount;
    }

    public void setFont(Integer font) {
        this.font = font;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public void setHahaCount(Integer hahaCount) {
        this.hahaCount = hahaCount;
    }

    public void setAngryCount(Integer angryCount) {
        this.angryCount = angryCount;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setDownloads(Integer downloads) {
        this.downloads = downloads;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSadCount(Integer sadCount) {
        this.sadCount = sadCount;
    }

    public void setCommentable(Boolean commentable) {
        this.commentable = commentable;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Accepts null, which overrides the false default from the initializer.
     */
    public void setReviewed(Boolean reviewed) {
        this.reviewed = reviewed;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public int getSpanCount() { return spanCount; }
    /**
     * Returns this so the call can be chained. For example, new Post().setSpanCount(1) yields a
     * post whose getSpanCount is 1 in one expression, while an untouched post reports 2.
     */
    public Post setSpanCount(int spanCount) { this.spanCount = spanCount; return this; }
}
