/*
 * Binds a caller-owned list of posts into a RecyclerView. Each post's span count doubles as its
 * view type and chooses between a full post row and a bare view. Post rows load the thumbnail with
 * Picasso and fill in the title and counts. A tap builds an Intent carrying every field of the
 * post and starts the matching player screen.
 */
package com.elvivik.viral_app.feed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivik.viral_app.R;
import com.elvivik.viral_app.model.Post;
import com.elvivik.viral_app.ui.Activities.GifActivity;
import com.elvivik.viral_app.ui.Activities.VideoActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The grid of a post list. It shows the caller's list itself: a row per post (span count 2) and an
 * empty slot for each marker (ads 11 or 6, a header 0). A tap on a post opens it.
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The view type that gets a real post row. It must equal the span count that posts carry,
     * because getItemViewType returns that count unchanged.
     */
    private static final int TYPE_POST = 2;

    private final List<Post> posts;
    private final Activity activity;

    public CategoryAdapter(List<Post> posts, Activity activity) {
        this.posts = posts;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // The span count becomes the view type as is, so rows with equal counts share recycled
        // holders. For example, a post with span 2 gets TYPE_POST and one with 6 gets a bare view.
        return posts.get(position).getSpanCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_POST) {
            return new PostHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post, parent, false));
        }
        // Any other view type gets an empty View. The anonymous subclass is needed because
        // RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bare holders have nothing to bind, so only post rows are filled.
        if (holder instanceof PostHolder) {
            ((PostHolder) holder).bind(posts.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    class PostHolder extends RecyclerView.ViewHolder {
        private final ImageView thumbnail;
        private final TextView title;
        private final TextView counts;

        PostHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.image_view_item_post);
            title = itemView.findViewById(R.id.text_view_item_post_title);
            counts = itemView.findViewById(R.id.text_view_item_post_counts);
        }

        void bind(final Post post) {
            // The placeholder shows while loading and replaces the image if loading fails.
            Picasso.with(activity).load(post.getThumbnail()).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(thumbnail);
            title.setText(post.getTitle());
            // Views and downloads are passed to post_counts as its format arguments, in that
            // order.
            counts.setText(activity.getString(R.string.post_counts, post.getViews(), post.getDownloads()));
            // The listener is set again on each bind and captures the post bound now, so a
            // recycled row opens its current post and not an earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(post);
                }
            });
        }
    }

    /**
     * Opens the post's screen, GifActivity for a GIF and VideoActivity for the others, with each of
     * its fields under its JSON name.
     */
    private void open(Post post) {
        // VideoActivity is chosen for any kind other than "gif", including null. The literal's
        // equals handles null without throwing.
        Intent intent = new Intent(activity, "gif".equals(post.getKind()) ? GifActivity.class : VideoActivity.class);
        // Each key is shared with the opened screen, which reads the value back by the same
        // string. Renaming a key on only one side leaves that value unread.
        intent.putExtra("id", post.getPostId());
        intent.putExtra("title", post.getTitle());
        intent.putExtra("description", post.getDescription());
        intent.putExtra("thumbnail", post.getThumbnail());
        intent.putExtra("userid", post.getUserId());
        intent.putExtra("user", post.getAuthor());
        intent.putExtra("userimage", post.getUserImage());
        intent.putExtra("type", post.getType());
        intent.putExtra("original", post.getOriginal());
        intent.putExtra("extension", post.getExtension());
        intent.putExtra("comment", post.getCommentable());
        intent.putExtra("downloads", post.getDownloads());
        intent.putExtra("views", post.getViews());
        intent.putExtra("tags", post.getTags());
        intent.putExtra("review", post.getReviewed());
        intent.putExtra("comments", post.getCommentCount());
        intent.putExtra("created", post.getCreated());
        intent.putExtra("kind", post.getKind());
        intent.putExtra("color", post.getColor());
        intent.putExtra("woow", post.getWowCount());
        intent.putExtra("like", post.getLikeCount());
        intent.putExtra("love", post.getLoveCount());
        intent.putExtra("angry", post.getAngryCount());
        intent.putExtra("sad", post.getSadCount());
        intent.putExtra("haha", post.getHahaCount());
        // Starting from the adapter's Activity opens the new screen in that activity's task.
        activity.startActivity(intent);
    }
}
