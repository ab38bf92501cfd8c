/*
 * Loads wallpapers for a list screen in pages from one of two sources: hashtag pages through
 * fetchWallpapers, or category pages through loadWallpapers (the whole video list for the video
 * category). Each load first cancels earlier requests by clearing disposables and waits on a short
 * timer. It then runs the request on the IO scheduler and delivers the result on the main thread.
 * Results replace the scroll adapter's items on an initial load and are appended otherwise;
 * wallpapersLiveData gets the latest batch, and emptyLiveData is set from a list's emptiness. The
 * adapter's load-more callback picks the source, and page holds the page to request next.
 */
package com.ixbevia.video.wallpapers.ui.list

import app.repository.WallpaperRepository
import app.prefs.SettingsStore
import app.ads.nativead.WallpaperAdapter
import viewmodel.PremiumViewModel
import app.list.rx.ScreenType
import app.list.rx.WallpaperListTypeToken
import app.list.rx.WallpaperScrollListener
import app.model.ApiConstants
import app.config.RemoteConfig
import com.ixbevia.video.wallpapers.data.api.ResponseModel
import com.ixbevia.video.wallpapers.data.model.CategoryModel
import com.ixbevia.video.wallpapers.data.model.WallpaperModel
import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase
import com.google.gson.Gson
import androidx.lifecycle.MutableLiveData
import app.util.ViewUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ListWallpaperViewModel(private val wallpaperApi: WallpaperRepository, private val storage: SettingsStore,
                             @JvmField val database: AppDatabase) : PremiumViewModel() {
    @JvmField var loaded = false

    /**
     * Set by the first fetchWallpapers call and never cleared here, so from then on every
     * load-more goes to the hashtag source.
     */
    private var paginated = false
    /**
     * Receives only the batch from the latest response, not the adapter's accumulated list.
     */
    @JvmField val wallpapersLiveData: MutableLiveData<List<WallpaperModel>>
    @JvmField val emptyLiveData: MutableLiveData<Boolean>
    @JvmField
    var listType = ScreenType.CATEGORY
    /**
     * Built when the view model is constructed, so it takes listType's value at that moment
     * (CATEGORY); assigning listType later does not reach this listener.
     */
    @JvmField
    var adapter = WallpaperScrollListener(listType,
            object : WallpaperAdapter.VideoVisibleListener {
                override fun onVideoVisible(model: WallpaperModel) {
                }

                // Called by the adapter when more items are wanted: continues hashtag paging once
                // fetchWallpapers has run, otherwise asks for the next category page with no
                // reset.
                override fun onLoadMore() {
                    if (paginated)
                        fetchWallpapers(false)
                    else
                        loadWallpapers(false, false)
                }
            })
    @JvmField
    var category = CategoryModel()
    @JvmField
    var categoryId = ""


    /**
     * Page to request next; a successful non-empty response advances it by one, and an initial
     * load puts it back to 1.
     */
    @JvmField var page = 1

    /**
     * Page value kept after the last successful hashtag response, so a failed fetch can roll page
     * back to it.
     */
    @JvmField var lastSuccessfulPage = 1

    override fun onCleared() {
        disposables.dispose()
        adapter.release()
    }

    /**
     * Requests a hashtag page built from the remote config's hashtag pair, the user's gender and
     * page; initial restarts at page 1 and replaces the adapter's items.
     */
    fun fetchWallpapers(initial: Boolean) {
        paginated = true
        if (initial) {
            page = 1
        }
        // Disposes any load still in flight, so a response from an earlier request no longer
        // reaches the adapter.
        disposables.clear()
        val request = ApiConstants.buildHashTagUrl(
                RemoteConfig.getConfig().hashTagCouple,
                storage.gender, page)
        disposables.add(Single.timer(100, TimeUnit.MILLISECONDS)
                .flatMap {
                    wallpaperApi.requestWallpapers(request, requestTag)
                }
                .doOnSubscribe {
                    // The cancelable progress dialog appears only while no load has completed yet;
                    // later pages show no dialog.
                    if (!loaded) showProgress(cancelable = true)
                }
                .doFinally { stopLoading() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ r: ResponseModel<List<WallpaperModel>> ->
                    var wallpapers = arrayListOf<WallpaperModel>()
                    // Each wallpaper is followed by its invert() result, so a response of 10 items
                    // yields 20 list entries.
                    for (wallpaper in r.data) {
                        wallpapers.add(wallpaper)
                        wallpapers.add(wallpaper.invert())
                    }
                    // Only a non-empty page moves page forward, so after an empty response the
                    // next fetch asks for the same page again.
                    if (!wallpapers.isEmpty()) {
                        page++
                    }
                    if (initial) {
                        adapter.setItems(wallpapers)
                    } else {
                        adapter.addItems(wallpapers)
                    }
                    wallpapersLiveData.setValue(wallpapers)
                    updateEmptyState(adapter.items)
                    loaded = true
                    // Saved after the increment, so it holds the page that the next fetch will
                    // request.
                    lastSuccessfulPage = page
                }) { e: Throwable ->
                    adapter.showLoadError()
                    loaded = true
                    // On failure, page goes back to the last saved value, so the same page is
                    // tried again.
                    page = lastSuccessfulPage
                })

        // Puts the adapter into its loading state right after subscribing; the timer keeps the
        // response at least 100 ms away.
        if (initial) {
            adapter.startLoading()
        }
    }

    /**
     * Loads wallpapers for categoryId at page; silent skips the adapter's loading state on an
     * initial load.
     */
    fun loadWallpapers(initial: Boolean = false, silent: Boolean) {
        disposables.clear()
        if (initial) {
            page = 1
        }
        // The video category comes as one full list plus the bundled file. The page number is
        // never used here, and a load-more only ends the loading footer.
        if (categoryId == CategoryModel.VIDEO_CATEGORY_ID) {
            if (!initial) return adapter.showLoadError()
            // The full video list is requested after a 200 ms timer and delivered another 200 ms
            // after it returns.
            disposables.add(Single.timer(200, TimeUnit.MILLISECONDS)
                .flatMap {
                    wallpaperApi.getAll()
                }
                .delay(200, TimeUnit.MILLISECONDS)
                .doOnSubscribe { disposables.add(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { disposables.clear() }
                .subscribe({ videos ->
                    // bundled videos from the assets follow the loaded ones
                    val wallpapers = ArrayList(videos)
                    wallpapers.addAll(loadVideosFromFile())
                    // Always replaces the adapter's items, since this path only runs for an
                    // initial load.
                    adapter.setItems(wallpapers)
                    wallpapersLiveData.setValue(wallpapers)
                    updateEmptyState(wallpapers)
                }) { error -> disposables.clear(); adapter.showLoadError() })
        } else {
            if (initial) {
                page = 1
            }
            disposables.add(Single.timer(200, TimeUnit.MILLISECONDS)
                .flatMap {
                    wallpaperApi.getCategoryByID(categoryId, page)
                }
                .delay(200, TimeUnit.MILLISECONDS)
                .doOnSubscribe { disposables.add(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { disposables.clear() }
                .subscribe({ response -> updateList(response, initial) }
                ) { error -> disposables.clear(); adapter.showLoadError() })
        }

        // Without silent, an initial load puts the adapter into its loading state; load-more calls
        // never do here.
        if (initial && !silent) {
            adapter.startLoading()
        }
    }

    /**
     * Advances page when the response has items, replaces or appends the adapter's items by
     * initial, publishes the batch, and sets the empty flag from the adapter's whole list.
     */
    private fun updateList(r: ResponseModel<List<WallpaperModel>>, initial: Boolean) {
        var newData = r.data

        if (newData.isNotEmpty()) {
            page++
        }

        if (initial) {
            adapter.setItems(newData)
        } else {
            adapter.addItems(newData)
        }

        wallpapersLiveData.setValue(newData)
        updateEmptyState(adapter.items)
        disposables.clear()

    }

    /**
     * Publishes true when the given list has no items; the paged paths pass the adapter's full
     * list, the video path its new list.
     */
    fun updateEmptyState(
        newData: List<WallpaperModel>) {
        emptyLiveData.setValue(
            newData.isEmpty())
    }


    /**
     * Parses the bundled videos.json asset with Gson; any read or parse exception gives an empty
     * list.
     */
    fun loadVideosFromFile(): List<WallpaperModel> {
        try {
            val json = ViewUtils.readAsset("videos.json") ?: ""
            return Gson().fromJson(json,
                    WallpaperListTypeToken().type)
        } catch (e: Exception) {
        }
        return arrayListOf()
    }

    init {
        // The two live data fields are assigned here rather than at their declarations; both exist
        // once construction finishes.
        wallpapersLiveData = MutableLiveData()
        emptyLiveData = MutableLiveData()
    }

    /** The subscriptions of this view model, under the name the list screen uses. */
    @JvmField val compositeDisposable = disposables

    /** The load flag and the pages of the load-if-idle consumers and the page functions. */
    @JvmField var dataLoaded = false
    @JvmField var currentPage = 1
    @JvmField var loadedPage = 1

    /** The API, the user's settings and the headers of a page request, under the names the page functions use. */
    @JvmField val repository: WallpaperRepository = wallpaperApi
    @JvmField val userProfile: SettingsStore = storage
    /**
     * An empty map; nothing in this class adds entries to it.
     */
    @JvmField val requestConfig: Map<String, String> = HashMap()

    /** Tags this view model's page requests. */
    val requestTag: Any get() = this

    /** Shows the loader; [cancelable]: the user may dismiss it. */
    fun showProgress(cancelable: Boolean) = showLoading(cancelable)

    /** The next category page; [initial] starts again from the first, [silent] without the loading footer. */
    fun fetchCategoryWallpapers(initial: Boolean, silent: Boolean) = loadWallpapers(initial, silent)

    /** Marks the load as done and hides the loader. */
    fun onLoadFinished() {
        loaded = true
        dismissLoading()
    }

    companion object {
        /**
         * Static form of updateEmptyState for Java callers, writing to the given view model's
         * emptyLiveData.
         */
        @JvmStatic
        fun updateEmptyState(viewModel: ListWallpaperViewModel, newData: List<@JvmWildcard WallpaperModel>) = viewModel.emptyLiveData.setValue(newData.isEmpty())
    }
}
