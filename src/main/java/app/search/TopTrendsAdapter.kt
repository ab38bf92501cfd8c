/*
 * Shows hashtag tiles in a paged grid. Each tile gets a background color cycled from the given
 * palette, the tag name as its title, and an image center-cropped to the item size. Top-download
 * tags and couple tags use bundled drawables, while other tags load their own URL.
 */
package app.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.wasabeef.glide.transformations.CropTransformation as ResizeTransformation
import app.databinding2.ItemTopTrendsBinding
import app.ui.gridadapter.BindingListAdapter.BindingViewHolder
import app.ui.gridadapter.PagedGridAdapter
import com.ixbevia.video.wallpapers.R
import com.ixbevia.video.wallpapers.data.model.HashTags
import com.ixbevia.video.wallpapers.data.model.WallpaperModel

class TopTrendsAdapter(val colorList: IntArray) : PagedGridAdapter<HashTags>() {

    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int = itemViewType

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TopTrendsViewHolder
        val tag = items[position]
        viewHolder.binding.run {
            // Only the first ten colors are used, in a cycle, so colorList needs at least ten
            // entries or binding throws; position 13 uses colorList[3].
            imageView.setBackgroundColor(colorList[position % 10])
            titleTv.text = tag.name
            val options = requestOptions.transform(ResizeTransformation(itemWidth, itemHeight, ResizeTransformation.CropType.CENTER))
            (if (tag.isTopDown()) requestManager.load(R.drawable.top_download_bg_wall) else if (!tag.isCouple()) {
                requestManager.load(tag.toUrl())
            } else requestManager.load(R.drawable.couple_bg_wall)).apply(options)
                    .into(imageView)

        }
    }

    init {
        aspectRatio = 0.85365856f
    }

    /** Trend tiles call back through the base's item click. */
    fun setOnBindCallback(callback: (View, Int, HashTags) -> Unit) {
        onItemClick = callback
    }

    class TopTrendsViewHolder(binding: ItemTopTrendsBinding) : BindingViewHolder<WallpaperModel, ItemTopTrendsBinding>(binding)

    /**
     * Every view type gets the same tile layout, matching getItemViewType, which returns one
     * itemViewType for all positions.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTopTrendsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopTrendsViewHolder(binding)
    }

}
