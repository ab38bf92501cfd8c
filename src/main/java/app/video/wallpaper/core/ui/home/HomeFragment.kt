/*
 * Builds the home tab's two pages, all wallpapers and the live (video) category, as MainFragment
 * instances in a pager, and links the tab bar to that pager.
 */
package app.video.wallpaper.core.ui.home

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding2.AbstractHomeBinding
import app.ui.fragment.BaseFragment
import app.ui.gridadapter.FragmentPagerAdapterImpl
import com.ixbevia.video.wallpapers.R
import com.ixbevia.video.wallpapers.data.model.CategoryModel
import com.ixbevia.video.wallpapers.ui.main.fragment.MainFragment

/** The home tab: its tab bar over the pages of the home feed, every wallpaper and the live ones. */
class HomeFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_home

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        // Binding the already inflated view returns the layout's binding; the !! fails at once if
        // the layout has no data binding.
        val binding = DataBindingUtil.bind<AbstractHomeBinding>(view)!!
        // childFragmentManager makes the pages children of this fragment, so they follow its
        // lifecycle.
        val adapter = FragmentPagerAdapterImpl(childFragmentManager)
        adapter.fragments.add(Pair(getString(R.string.all), MainFragment.newInstance(null)))
        adapter.fragments.add(Pair(getString(R.string.live_wallpaper), MainFragment.newInstance(CategoryModel.VIDEO_CATEGORY_ID)))
        binding.viewPager.adapter = adapter
        binding.tabBarLayout.setupWithViewPager(binding.viewPager)
    }
}
