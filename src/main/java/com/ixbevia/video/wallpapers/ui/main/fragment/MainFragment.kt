/*
 * Builds the wallpaper grid each time the fragment's view is ready, around the adapter that the
 * view model owns. The adapter gets the spacing, the image loader and a click handler that opens
 * the detail. Pull-to-refresh and the first load both call the view model's load(true), and the
 * refreshing LiveData drives the spinner back. Because the adapter lives in the view model, a
 * rebuilt view finds its items still there and skips the first load.
 */
package com.ixbevia.video.wallpapers.ui.main.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.databinding2.AbstractRefreshListBinding
import app.details.actions.DetailFragment
import app.list.rx.ScreenType
import app.player.ItemSpacingDecoration
import app.ui.fragment.ViewModelFragment
import com.bumptech.glide.Glide
import com.ixbevia.video.wallpapers.R
import com.ixbevia.video.wallpapers.ui.custom.CustomGridLayoutManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.util.ViewUtils

/**
 * The home feed: wallpapers from the server in a paged grid, pulled to refresh and loaded page by
 * page; a tap opens the detail. Its view model comes from the fragment's component.
 */
class MainFragment : ViewModelFragment<AbstractRefreshListBinding, MainFragmentViewModel>(), GeneratedComponentManager<Any> {

    /**
     * Lazy, so the component manager is made once per fragment instance, on the first request for
     * the component.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this) ?: super.getDefaultViewModelProviderFactory()

    override fun getLayoutId() = R.layout.fragment_main

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        val adapter = viewModel.adapter
        // Set before any load below, so the first request already carries the category;
        // newInstance stores null for the full feed.
        viewModel.category = arguments?.getString(CATEGORY)
        dataBinding.recyclerView.layoutManager = CustomGridLayoutManager(requireContext(), 2, 1, false)
        val spacing = ItemSpacingDecoration(ViewUtils.dpToPx(8f))
        // The adapter is handed the decoration's own pixel value, so both always use the same gap.
        adapter.spacing = spacing.spacing
        dataBinding.recyclerView.addItemDecoration(spacing)
        adapter.requestManager = Glide.with(this)
        // toDataIndex turns the list position into an index into adapter.items; a negative index
        // opens nothing.
        adapter.onItemClick = { itemView, position, _ ->
            val index = adapter.toDataIndex(position)
            if (index >= 0) {
                val detail = DetailFragment.companion.newInstance(ScreenType.MAIN, adapter.items, index, itemView)
                ViewUtils.push(this, detail, null, javaClass.name + "_" + DetailFragment::class.java.name, false, 0, true, 18)
            }
        }
        dataBinding.recyclerView.adapter = adapter
        addScrollListener(dataBinding.recyclerView)
        dataBinding.refreshLayout.setOnRefreshListener { viewModel.load(true) }
        // Observed with the view's lifecycle owner, so each rebuilt view adds one observer and the
        // old one ends with its view.
        viewModel.refreshing.observe(viewLifecycleOwner) { dataBinding.refreshLayout.setRefreshing(it) }
        if (adapter.items.isEmpty()) viewModel.load(true)
    }

    companion object {
        const val CATEGORY = "category"

        /** A feed of every wallpaper, or of a [category]'s. */
        @JvmStatic
        fun newInstance(category: String?) = MainFragment().apply {
            arguments = Bundle().apply { putString(CATEGORY, category) }
        }
    }
}
