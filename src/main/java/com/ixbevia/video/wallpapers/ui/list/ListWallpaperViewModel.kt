package com.ixbevia.video.wallpapers.ui.list

import app.video.wallpapers.core.data.api.WallpaperRepository
import app.prefs.SettingsStore
import app.ads.nativead.WallpaperAdapter
import viewmodel.PremiumViewModel
import app.list.rx.ScreenType
import app.list.rx.WallpaperListTypeToken
import app.list.rx.WallpaperScrollListener
import app.model.ApiConstants
import app.video.wallpapers.core.utils.config.RemoteConfig
import com.ixbevia.video.wallpapers.data.api.ResponseModel
import com.ixbevia.video.wallpapers.data.model.CategoryModel
import com.ixbevia.video.wallpapers.data.model.WallpaperModel
import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase
import e.g.e.j
import t.r.u_2
import t.z.t_2
import w.a.p
import java.util.concurrent.TimeUnit

class ListWallpaperViewModel(private val wallpaperApi: WallpaperRepository, private val storage: SettingsStore,
                             private val database: AppDatabase) : PremiumViewModel() {
    /**
     * Set after the first result or error, so later fetches don't show the progress indicator
     * again.
     */
    private var loaded = false

    /**
     * Set by fetchWallpapers, so load-more keeps using the hashtag feed instead of the category
     * feed.
     */
    private var paginated = false
    val wallpapersLiveData: u_2<List<WallpaperModel>>
    val emptyLiveData: u_2<Boolean>
    var listType = ScreenType.CATEGORY
    var adapter = WallpaperScrollListener(listType,
            object : WallpaperAdapter.VideoVisibleListener {
                override fun onVideoVisible(model: WallpaperModel) {
                }

                // Load-more follows whichever feed was last used. Later category pages are never
                // the first load, so they never restart the loading state.
                override fun onLoadMore() {
                    if (paginated)
                        fetchWallpapers(false)
                    else
                        loadWallpapers(false, false)
                }
            })
    var category = CategoryModel()
    var categoryId = ""


    /**
     * Next page to request. It starts at 1 and is reset to 1 on every initial load.
     */
    private var page = 1

    /**
     * Holds the page after the last success, which is the next one to ask for. A failed fetch
     * restores it so the same page is retried.
     */
    private var lastSuccessfulPage = 1

    override fun onCleared() {
        disposables.e()
        adapter.release()
    }

    fun fetchWallpapers(initial: Boolean) {
        paginated = true
        if (initial) {
            page = 1
        }
        disposables.d()
        val request = ApiConstants.buildHashTagUrl(
                RemoteConfig.getConfig().hashTagCouple,
                storage.gender, page)
        disposables.b(p.q(100, TimeUnit.MILLISECONDS)
                .f {
                    wallpaperApi.requestWallpapers(request, requestTag)
                }
                .e {
                    if (!loaded) showProgress(cancelable = true)
                }
                .d { resetPremium() }
                .p(w.a.z.a.c)
                .k(w.a.u.a.a.a())
                .n({ r: ResponseModel<List<WallpaperModel>> ->
                    var wallpapers = arrayListOf<WallpaperModel>()
                    // Each model is followed by its inverted copy, so 5 results become 10 list
                    // items.
                    for (wallpaper in r.data) {
                        wallpapers.add(wallpaper)
                        wallpapers.add(wallpaper.invert())
                    }
                    // Only a non-empty page moves the counter, so an empty page is asked for again
                    // on the next load-more.
                    if (!wallpapers.isEmpty()) {
                        page++
                    }
                    if (initial) {
                        adapter.setItems(wallpapers)
                    } else {
                        adapter.addItems(wallpapers)
                    }
                    wallpapersLiveData.l(wallpapers)
                    loaded = true
                    lastSuccessfulPage = page
                }) { e: Throwable ->
                    adapter.showLoadError()
                    loaded = true
                    // Roll back any advance so the next load-more repeats the page that failed.
                    page = lastSuccessfulPage
                })

        if (initial) {
            adapter.startLoading()
        }
    }

    fun loadWallpapers(initial: Boolean = false, silent: Boolean) {
        disposables.d()
        if (initial) {
            page = 1
        }
        // The video category comes as one full list plus the bundled file. The page number is
        // never used here.
        if (categoryId == CategoryModel.VIDEO_CATEGORY_ID) {
            if (initial) {
                page = 1
            }
            disposables.b(p.q(200, TimeUnit.MILLISECONDS)
                .f {
                    wallpaperApi.getAll()
                }
                .c(200, TimeUnit.MILLISECONDS)
                .e { disposables.b(it) }
                .d { disposables.d() }
                .p(w.a.z.a.c)
                .k(w.a.u.a.a.a())
                .n({ videos ->
                    // bundled videos from the assets follow the loaded ones
                    val wallpapers = ArrayList(videos)
                    wallpapers.addAll(loadVideosFromFile())
                    if (initial) {
                        adapter.setItems(wallpapers)
                    } else {
                        adapter.addItems(wallpapers)
                    }
                    wallpapersLiveData.l(wallpapers)
                    updateEmptyState(wallpapers)
                }) { error -> disposables.d() })
        } else {
            if (initial) {
                page = 1
            }
            disposables.b(p.q(200, TimeUnit.MILLISECONDS)
                .f {
                    wallpaperApi.getCategoryByID(categoryId, page)
                }
                .c(200, TimeUnit.MILLISECONDS)
                .e { disposables.b(it) }
                .d { disposables.d() }
                .p(w.a.z.a.c)
                .k(w.a.u.a.a.a())
                .n({ response -> updateList(response, initial) }
                ) { error -> disposables.d() })
        }

        // A silent initial load refreshes the items without starting the loading state.
        if (initial && !silent) {
            adapter.startLoading()
        }
    }

    private fun updateList(r: ResponseModel<List<WallpaperModel>>, initial: Boolean) {
        var newData = r.data

        // Same paging rule as the hashtag feed: an empty response keeps the page number.
        if (newData.isNotEmpty()) {
            page++
        }

        if (initial) {
            adapter.setItems(newData)
        } else {
            adapter.addItems(newData)
        }

        wallpapersLiveData.l(newData)
        updateEmptyState(newData)
        disposables.d()

    }

    private fun updateEmptyState(
        newData: List<WallpaperModel>) {
        emptyLiveData.l(
            newData.isEmpty())
    }


    /**
     * A missing or unparsable videos.json gives an empty list, so the video category still shows
     * the repository items.
     */
    private fun loadVideosFromFile(): List<WallpaperModel> {
        try {
            val json = t_2.z("videos.json") ?: ""
            return j().d(json,
                    WallpaperListTypeToken().type)
        } catch (e: Exception) {
        }
        return arrayListOf()
    }

    init {
        wallpapersLiveData = u_2()
        emptyLiveData = u_2()
    }
}
