/*
 * Keeps a scroll position per search tab. Leaving a tab saves the grid's first visible position in
 * the tab's tag, and selecting a tab switches the adapter filter and then restores any saved
 * position.
 */
package app.search

import app.databinding2.FragmentSearchBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.ixbevia.video.wallpapers.ui.search.SearchViewModel
import com.google.android.material.tabs.TabLayout

class SearchTabSelectedListener(val fragment: SearchFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val layoutManager = (fragment.dataBinding as FragmentSearchBinding).wallpapersRv.layoutManager as GridLayoutManager
        // Stores findFirstVisibleItemPosition() in the tab's tag so that onTabSelected can pass it back through scrollToPosition.
        tab.tag = layoutManager.findFirstVisibleItemPosition()
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        (fragment.viewModel as SearchViewModel).adapter.setFilter(when (tab.position) {
            1 -> WallpaperFilterAdapter.FilterType.PHOTO
            2 -> WallpaperFilterAdapter.FilterType.VIDEO
            else -> WallpaperFilterAdapter.FilterType.MIX
        })
        (tab.tag as? Int)?.let { (fragment.dataBinding as FragmentSearchBinding).wallpapersRv.layoutManager?.scrollToPosition(it) }
    }

}
