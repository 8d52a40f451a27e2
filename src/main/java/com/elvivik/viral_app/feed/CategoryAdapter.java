package com.elvivik.viral_app.feed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivik.viral_app.R;
import com.elvivik.viral_app.model.Post;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The grid of a post list. It shows the caller's list itself: a row per post (span count 2) and an
 * empty slot for each ad marker (11 or 6).
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_POST = 2;

    private final List<Post> posts;
    private final Activity activity;

    public CategoryAdapter(List<Post> posts, Activity activity) {
        this.posts = posts;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        return posts.get(position).getSpanCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_POST) {
            return new PostHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post, parent, false));
        }
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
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
            Picasso.with(activity).load(post.getThumbnail()).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(thumbnail);
            title.setText(post.getTitle());
            counts.setText(activity.getString(R.string.post_counts, post.getViews(), post.getDownloads()));
        }
    }
}
