package com.ixbevia.video.wallpapers.ui.collection

import app.prefs.SettingsStore
import app.repository.WallpaperRepository
import app.ui.gridadapter.PagedGridAdapter
import viewmodel.PremiumViewModel
import app.collection.CategoryAdapter
import app.collection.CategoryPreloadCallable
import app.collection.CollectionRefreshErrorConsumer
import app.collection.CollectionResultConsumer
import com.ixbevia.video.wallpapers.data.model.CategoryModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CollectionViewModel(
    private val api: WallpaperRepository,
    private val storage: SettingsStore
) : PremiumViewModel() {

    @JvmField
    val adapter = CategoryAdapter().apply {
        footerHidden = true
        // Each load-more call starts a new request from CategoryPreloadCallable. Results go to
        // CollectionResultConsumer and errors to CollectionRefreshErrorConsumer, and the returned
        // handle is passed to disposables.
        loadMoreListener = object : PagedGridAdapter.OnLoadMoreListener {
            override fun onLoadMore() {
                disposables.add(
                    Single.fromCallable<List<CategoryModel>?>(
                        CategoryPreloadCallable<Any>(this@CollectionViewModel)
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            CollectionResultConsumer<Any>(this@CollectionViewModel),
                            CollectionRefreshErrorConsumer<Any>(this@CollectionViewModel)
                        )
                )
            }
        }
    }

    /**
     * Initialized after adapter, so adapter's setup block must not read it; onLoadMore runs later
     * and can.
     */
    val list: MutableList<CategoryModel> = ArrayList()

    /** The API, the settings and the preload list under the names the requests use. */
    @JvmField val apiClient = api
    @JvmField val localStorage = storage
    @JvmField val categories = list

    /** No headers of its own on the preview requests. */
    @JvmField val requestHeaders: Map<String, String> = HashMap()

}
