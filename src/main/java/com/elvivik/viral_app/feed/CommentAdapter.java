/*
 * Binds each Comment of a caller-owned list to a row inflated from item_comment, loading the
 * author image with Picasso. The adapter holds the list by reference. After the caller adds or
 * removes comments it must call refresh, or the RecyclerView keeps its old item count and rows.
 */
package com.elvivik.viral_app.feed;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivik.viral_app.R;
import com.elvivik.viral_app.model.Comment;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The comments of a post, one row each: the author's image and name, the text and its time. It
 * shows the caller's list itself.
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentHolder> {
    private final List<Comment> comments;
    private final Application application;

    public CommentAdapter(List<Comment> comments, Application application) {
        this.comments = comments;
        this.application = application;
    }

    /** Shows the list again after the caller changed it. */
    public void refresh() {
        // notifyDataSetChanged rebinds every visible row, because the adapter keeps no record of
        // which positions changed.
        notifyDataSetChanged();
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        Comment comment = comments.get(position);
        // The profile drawable shows while the image loads and stays if the image cannot be
        // loaded.
        Picasso.with(application).load(comment.getImage()).placeholder(R.drawable.profile).error(R.drawable.profile).into(holder.image);
        holder.user.setText(comment.getUser());
        holder.content.setText(comment.getContent());
        holder.created.setText(comment.getCreated());
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * The holder is static, so it holds no reference to the adapter. It keeps the four views that
     * are found once per inflated row.
     */
    static class CommentHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView user;
        final TextView content;
        final TextView created;

        CommentHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_view_item_comment_user);
            user = itemView.findViewById(R.id.text_view_item_comment_user);
            content = itemView.findViewById(R.id.text_view_item_comment_content);
            created = itemView.findViewById(R.id.text_view_item_comment_created);
        }
    }
}
