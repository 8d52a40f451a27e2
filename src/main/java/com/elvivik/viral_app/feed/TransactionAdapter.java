/*
 * Binds each Reward of a caller-owned list to a row inflated from item_transaction.
 * onBindViewHolder loads the image with Picasso and passes the four text fields to Row.bind. Row
 * is public and static, and bind takes plain strings, so the same layout can be filled without a
 * Reward.
 */
package com.elvivik.viral_app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivik.viral_app.R;
import com.elvivik.viral_app.comment.model.Reward;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The user's reward transactions, a row each: what earned it, its points, its amount and its date.
 * It shows the caller's list itself.
 */
public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.Row> {
    private final List<Reward> rewards;
    private final Context context;

    public TransactionAdapter(List<Reward> rewards, Context context) {
        this.rewards = rewards;
        this.context = context;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        Reward reward = rewards.get(position);
        // The image is loaded here rather than in bind because Picasso needs a Context, which the
        // row does not hold. The placeholder covers both loading and failure.
        Picasso.with(context).load(reward.getImage()).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(row.image);
        row.bind(reward.getLabel(), reward.getPoints(), reward.getAmount(), reward.getCreated());
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }

    /** One transaction row, also used for the payout history. */
    public static class Row extends RecyclerView.ViewHolder {
        /**
         * This field is package-private and set once, so the adapter can pass it straight to
         * Picasso.
         */
        final ImageView image;
        private final TextView title;
        private final TextView points;
        private final TextView amount;
        private final TextView date;

        public Row(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_view_item_transaction);
            title = itemView.findViewById(R.id.text_view_item_transaction_title);
            points = itemView.findViewById(R.id.text_view_item_transaction_points);
            amount = itemView.findViewById(R.id.text_view_item_transaction_amount);
            date = itemView.findViewById(R.id.text_view_item_transaction_date);
        }

        /**
         * The texts are set in the order title, points, amount, date. A null argument shows as
         * empty text.
         */
        public void bind(String title, String points, String amount, String date) {
            this.title.setText(title);
            this.points.setText(points);
            this.amount.setText(amount);
            this.date.setText(date);
        }
    }
}
