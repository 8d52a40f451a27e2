package com.elvivik.viral_app.comment.model;

/**
 * An entry of the home content's "slides" list; nothing reads its fields yet.
 */
public class FeedEntry {
}
