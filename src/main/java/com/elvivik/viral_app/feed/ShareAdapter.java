package com.elvivik.viral_app.feed;

import android.app.Activity;

import com.elvivik.viral_app.comment.model.MediaItem;
import com.elvivik.viral_app.model.Post;

import java.util.List;

import lib.support.app.widget.PlayerHelper;

/**
 * The related posts under a post, and the favourites: the same rows as the post grid, a tap
 * opening the post.
 */
public class ShareAdapter extends CategoryAdapter {
    public ShareAdapter(List<Post> posts, List<MediaItem> items, Activity activity, PlayerHelper playerHelper) {
        super(posts, activity);
    }

    public ShareAdapter(List<Post> posts, List<MediaItem> items, Activity activity, PlayerHelper playerHelper, Boolean favorites) {
        super(posts, activity);
    }
}
