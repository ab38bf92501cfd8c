/*
 * Grid adapter for category tiles, each showing a title and an image loaded through Glide. Items
 * whose isVideo is true get a fixed drawable center-cropped to the tile size and a fixed string
 * title. Other items show their own name and the image at toUrl(false, false). Each new holder
 * gets a random translucent background color, and recycled holders have their image request
 * cleared and drawable removed, so a reused view starts blank.
 */
package app.collection;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ItemTopTrendsBinding;
import jp.wasabeef.glide.transformations.CropTransformation;
import app.ui.gridadapter.BindingListAdapter;
import app.ui.gridadapter.PagedGridAdapter;

import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.data.model.CategoryModel;
import com.bumptech.glide.request.RequestOptions;

import java.util.Random;

public final class CategoryAdapter extends PagedGridAdapter<CategoryModel> {
    
    /**
     * Used only to pick the placeholder background color of each new holder.
     */
    public final Random random = new Random();
    
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof CategoryViewHolder) {
            // Clearing the request cancels any load still in flight, so it cannot finish into a
            // view that now shows another item.
            getRequestManager().clear(((CategoryViewHolder) holder).binding.imageView);
            ((CategoryViewHolder) holder).binding.imageView.setImageDrawable(null);
        }
    }
    
    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder)holder;
        CategoryModel currentItem = items.get(position);
        if (currentItem.isVideo()) {
            // The crop size is read from getItemWidth and getItemHeight on every bind, so it
            // follows the current tile size.
            RequestOptions transformOptions = getRequestOptions().transform(new CropTransformation(getItemWidth(), getItemHeight(), CropTransformation.CropType.CENTER));
            // Clears any earlier request on this view before starting the drawable load.
            getRequestManager().clear(viewHolder.binding.imageView);
            getRequestManager().load(R.drawable.bg_cate_live_wallpaper)
                    .apply(transformOptions)
                    .into(viewHolder.binding.imageView)
            ;
            viewHolder.binding.titleTv.setText(R.string.live_wallpaper);
            // The early return skips the name and the URL load used by ordinary categories.
            return;
        }
        viewHolder.binding.titleTv.setText(currentItem.getName());
        
        // Glide's into replaces any request already attached to the same view, so an earlier load
        // on a reused holder is dropped.
        getRequestManager().load(currentItem.toUrl(false, false))
               .apply(getRequestOptions())
                .into(viewHolder.binding.imageView)
        ;
    }
    
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ItemTopTrendsBinding binding = ItemTopTrendsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        
        // Alpha 180 of 255 gives roughly 70 percent opacity; nextInt(256) yields 0 to 255, which
        // covers every channel value.
        binding.imageView.setBackgroundColor(Color.argb(180, random.nextInt(256), random.nextInt(256), random.nextInt(256)));
    
        return new CategoryViewHolder(binding);
    }
    
    /**
     * Public and mutable; getAspectRatio returns whatever value this field holds at the time it is
     * called.
     */
    public float tileAspectRatio = .99696048632218844743f;
    
    @Override
    public float getAspectRatio() {
        return tileAspectRatio;
    }
    
    public static final class CategoryViewHolder extends BindingListAdapter.BindingViewHolder<CategoryModel, ItemTopTrendsBinding> {
        public CategoryViewHolder(ItemTopTrendsBinding binding) {
            super(binding);
        }
    }
}
