/*
 * Adapter for the search screen's suggestion and history rows, each showing a hashtag name, an
 * icon and a side button. The row layout comes from HashTagLayoutFunction; each bind picks the
 * icons by whether the tag is a history entry and routes the button tap to onHistoryClick or
 * onSuggestClick. setData and removeItem both report the new item count through
 * onItemCountChanged, so a listener can react when the list becomes empty.
 */
package app.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.AbstractUtilItemBinding;
import app.ui.gridadapter.BindingListAdapter;
import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.data.model.HashTags;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;

public final class HashTagAdapter extends BindingListAdapter<HashTags, AbstractUtilItemBinding> {

    @Nullable
    public Function2<? super HashTags, ? super Integer, Unit> onSuggestClick;

    @Nullable
    public Function2<? super HashTags, ? super Integer, Unit> onHistoryClick;

    /**
     * Receives the item count after setData or removeItem; null means nobody listens and the count
     * is not reported.
     */
    @Nullable
    public Function1<? super Integer, Unit> onItemCountChanged;

    public HashTagAdapter() {
        super(HashTagLayoutFunction.INSTANCE, null);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingListAdapter.BindingViewHolder holder, int position) {

        super.onBindViewHolder(holder, position);

        HashTags tag = items.get(position);

        AbstractUtilItemBinding binding = (AbstractUtilItemBinding) holder.binding;

        binding.name.setText(tag.getName());
        if (tag.isHistory) {
            binding.icon.setImageResource(R.drawable.ic_history);
            binding.utilButton.setImageResource(R.drawable.ic_search_delete);
        } else {
            binding.icon.setImageResource(R.drawable.ic_search_on_search_results);
            binding.utilButton.setImageResource(R.drawable.ic_diagonal_arrow);
        }

        // The listener captures this bind's tag and position; the range notification in removeItem
        // rebinds later rows, so their captured positions are refreshed after a removal.
        binding.utilButton.setOnClickListener(view -> {
            if (tag.isHistory) {
                if (onHistoryClick != null)
                    onHistoryClick.invoke(tag, position);
            } else if (onSuggestClick != null)
                onSuggestClick.invoke(tag, position);
        });
    }

    @Override
    public void setData(@NonNull List<? extends HashTags> data) {
        super.setData(data);
        if (onItemCountChanged != null)
            onItemCountChanged.invoke(items.size());
    }

    /** Drops the row at position, as a deleted history entry. */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        // Example: removing position 2 of 6 leaves 5 items, and rows 2 to 4 (count 5 - 2 = 3) are
        // marked changed, since each of them shifted up by one.
        notifyItemRangeChanged(position, items.size() - position);
        if (onItemCountChanged != null)
            onItemCountChanged.invoke(items.size());
    }

    /** A row tap: the callback gets the position and the tag. */
    public void setOnBindCallback(@Nullable Function2<? super Integer, ? super HashTags, Unit> callback) {
        onAttachCallback = callback;
    }

    public void setOnScrollCallback(@Nullable Function3<? super RecyclerView, ? super Integer, ? super Integer, Unit> callback) {
        onScrollCallback = callback;
    }
}
