/*
 * A row with a title and a check mark for one item. The click handler reads the public item field,
 * so the field must be assigned before a tap, or the tap throws NullPointerException.
 */
package com.elvivik.viral_app.feed;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivik.viral_app.R;
import com.elvivik.viral_app.comment.model.LocalizedImage;

/**
 * One selectable row. A tap switches its item's enabled flag and hands the item to the listener.
 */
public class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final CheckedTextView checkedView;
    public LocalizedImage item;

    public CategoryViewHolder(View itemView, final Listener listener) {
        super(itemView);
        titleView = itemView.findViewById(R.id.text_view_item_category_title);
        checkedView = itemView.findViewById(R.id.checked_text_view_item_category);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first and then read back, so the check mark and the listener
                // both see the new state. Tapping twice restores the original value.
                item.setEnabled(!item.isEnabled());
                setChecked(item.isEnabled());
                listener.selectItem(item);
            }
        });
    }

    public void setChecked(boolean checked) {
        checkedView.setChecked(checked);
    }

    public interface Listener {
        void selectItem(LocalizedImage item);
    }
}
