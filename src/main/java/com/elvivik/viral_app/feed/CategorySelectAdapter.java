/*
 * Shows localized images as checkable RecyclerView rows in single-choice or multi-choice mode,
 * with each row's check state taken from the item's enabled flag. Row holders get this adapter as
 * their listener, so selection events pass through selectItem, which in single mode clears the
 * other items and refreshes before forwarding to the outer listener; getSelectedItems then
 * collects the enabled items.
 */
package com.elvivik.viral_app.feed;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivik.viral_app.comment.model.LocalizedImage;
import com.elvivik.viral_app.R;

import java.util.ArrayList;
import java.util.List;

public class CategorySelectAdapter extends RecyclerView.Adapter implements CategoryViewHolder.Listener {

    private final List<LocalizedImage> items;
    CategoryViewHolder.Listener listener;

    private boolean multiSelect = false;

    /**
     * The list is copied but its elements are the caller's objects, so enabling or clearing them
     * here changes them for the caller too.
     */
    public CategorySelectAdapter(CategoryViewHolder.Listener listener, List<LocalizedImage> items, boolean multiSelect, Activity activity) {
        this.listener = listener;
        this.multiSelect = multiSelect;
        this.items = new ArrayList<>();
        for(LocalizedImage localizedImage : items) {
            this.items.add(localizedImage);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        LocalizedImage item = items.get(position);

        String title = item.getLanguage();
        categoryViewHolder.titleView.setText(title);

        // The check mark comes from the theme's standard checkbox or radio indicator, resolved
        // from the row's own context so it follows the current theme.
        TypedValue typedValue = new TypedValue();
        if (multiSelect) {
            categoryViewHolder.checkedView.getContext().getTheme().resolveAttribute(android.R.attr.listChoiceIndicatorMultiple, typedValue, true);
        } else {
            categoryViewHolder.checkedView.getContext().getTheme().resolveAttribute(android.R.attr.listChoiceIndicatorSingle, typedValue, true);
        }
        int checkMarkDrawableResId = typedValue.resourceId;
        categoryViewHolder.checkedView.setCheckMarkDrawable(checkMarkDrawableResId);

        final boolean isEnabled = item.isEnabled();
        categoryViewHolder.item = item;
        categoryViewHolder.setChecked(isEnabled);
    }

    public List<LocalizedImage> getSelectedItems() {
        List<LocalizedImage> selectedItems = new ArrayList<>();
        for (LocalizedImage item : items) {
            if (item.isEnabled()) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }


    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_select, parent, false);
        return new CategoryViewHolder(view, this);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned type only marks the mode; onCreateViewHolder ignores viewType and inflates
        // the same layout for both.
        if(multiSelect) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void selectItem(LocalizedImage item) {
        if (!multiSelect) {
            // single choice: clear every other enabled item
            for(LocalizedImage localizedImage : items) {
                // The matching item keeps its current enabled state; only the others are cleared.
                if (localizedImage.equals(item)) {
                    if (item.isEnabled()) {
                        localizedImage.setEnabled(true);
                    }
                } else {
                    if (localizedImage.isEnabled()) {
                        localizedImage.setEnabled(false);
                    }
                }
            }
            // Rebinds all rows so cleared items lose their check marks; in multi mode nothing
            // changes here and the event is only forwarded.
            notifyDataSetChanged();
        }
        listener.selectItem(item);
    }
}
