package com.ixbevia.video.wallpapers.ui.collection

import app.prefs.SettingsStore
import app.video.wallpaper.core.data.remote.WallpaperRepository
import app.ui.gridadapter.PagedGridAdapter
import viewmodel.PremiumViewModel
import app.collection.CategoryAdapter
import app.collection.CategoryPreloadCallable
import app.collection.CollectionRefreshErrorConsumer
import app.collection.CollectionResultConsumer
import com.ixbevia.video.wallpapers.data.model.CategoryModel
import w.a.p

class CollectionViewModel(
    private val api: WallpaperRepository,
    private val storage: SettingsStore
) : PremiumViewModel() {

    val loader = CategoryAdapter().apply {
        footerHidden = true
        // Each load-more call starts a new request from CategoryPreloadCallable. Results go to
        // CollectionResultConsumer and errors to CollectionRefreshErrorConsumer, and the returned
        // handle is passed to disposables.
        loadMoreListener = object : PagedGridAdapter.OnLoadMoreListener {
            override fun onLoadMore() {
                disposables.b(
                    p.h<List<CategoryModel>?>(
                        CategoryPreloadCallable(this@CollectionViewModel)
                    )
                        .p(w.a.z.a.c)
                        .k(w.a.u.a.a.a())
                        .n(
                            CollectionResultConsumer(this@CollectionViewModel),
                            CollectionRefreshErrorConsumer(this@CollectionViewModel)
                        )
                )
            }
        }
    }

    /**
     * Initialized after loader, so loader's setup block must not read it; onLoadMore runs later
     * and can.
     */
    val list: MutableList<CategoryModel> = ArrayList()

}
