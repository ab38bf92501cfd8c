/*
 * Runs the search screen. Every value posted to queryData reaches queryObserver: typed text
 * triggers a delayed hashtag request, and empty text loads the 20 newest search-history rows.
 * performSearch zips up to two requests, places the second list's items after full grid rows of
 * the first, then fills or extends the adapter and publishes the adapter's list on resultsSubject.
 * When autoLoad is set and the adapter ends empty, reloadResults fills it from TopDownloadLoader
 * instead. loadHashTags fills the trend chips, and saveSearchHistory stores queries. onCleared
 * tears down every subscription and the forever observer.
 */
package com.ixbevia.video.wallpapers.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import app.ads.nativead.WallpaperAdapter
import app.config.RemoteConfig
import app.model.ApiConstants
import app.prefs.SettingsStore
import app.repository.WallpaperRepository
import app.search.AdapterListConsumer
import app.search.ErrorIgnoringConsumer
import app.search.HashTagAdapter
import app.search.HashTagSearchRequest
import app.search.PageResultsMapper
import app.search.ResponseDataConsumer
import app.search.SearchHistoryMapper
import app.search.SearchResultObserver
import app.search.SearchResultsMapper
import app.search.SearchWallpapersRequest
import app.search.SuggestionRequest
import app.search.TopDownloadLoader
import app.search.TopTrendsAdapter
import app.search.WallpaperFilterAdapter
import app.storage.dao.SaveSearchHistory
import app.storage.dao.SearchHistoryDao_Impl
import app.storage.dao.SearchHistoryQuery
import com.ixbevia.video.wallpapers.App
import com.ixbevia.video.wallpapers.R
import com.ixbevia.video.wallpapers.data.api.ResponseModel
import com.ixbevia.video.wallpapers.data.model.HashTags
import com.ixbevia.video.wallpapers.data.model.SearchHistoryModel
import com.ixbevia.video.wallpapers.data.model.WallpaperModel
import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.SearchErrorConsumer
import viewmodel.PremiumViewModel
import java.util.Collections
import java.util.concurrent.TimeUnit

class SearchViewModel(
    val apiClient: WallpaperRepository,
    val storage: SettingsStore,
    val database: AppDatabase
) : PremiumViewModel() {


    /**
     * Holds the current suggestion or history subscription. It is disposed on each new query and
     * at the start of performSearch, so an older answer cannot land after a newer one.
     */
    var searchDisposable: Disposable? = null
    var combinedDisposable: Disposable? = null
    /**
     * While true, performSearch requests the second list. Only reset sets it here.
     */
    var moreVideos: Boolean = false
    /**
     * Stays false from a reset until the first result or error arrives. While it is false,
     * subscribing shows the loading indicator.
     */
    var loadFinished = false
    var autoLoad: Boolean = false
    @JvmField
    var invertResults = false
    /**
     * Items from the second list that found no row slot in the last merge. They are put before the
     * next page's second list.
     */
    var pendingVideos: List<WallpaperModel> = emptyList()
    var page = 1
    var refreshing = true
    /**
     * The query in use. A reset with this same query clears the adapter and sends no request.
     */
    var query = ""

    val queryData = MutableLiveData<String>()

    // The Java readers of the fields above and below under their getter names.
    fun getInvertResults() = invertResults
    fun getAdapter() = adapter
    fun getSuggestionAdapter() = suggestionAdapter

    /** How long a stored search page may answer for the server: the base's one day. */
    val cacheDuration: Long
        get() = ONE_DAY_MILLIS

    /**
     * Disposing first cancels a pending 200 ms timer, so fast typing sends only the request for
     * the last text held for 200 ms.
     */
    val queryObserver = object : Observer<String> {
        override fun onChanged(query: String) {
            searchDisposable?.dispose()
            val observable: Single<*>
            val onNext: Consumer<*>
            val onError: Consumer<in Throwable>
            if (query.length >= 1) {
                observable = Single.timer(200, TimeUnit.MILLISECONDS)
                    .flatMap(HashTagSearchRequest(this@SearchViewModel, query))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                onNext = ResponseDataConsumer(this@SearchViewModel)
                onError = SearchErrorConsumer(0, this@SearchViewModel)
            } else {
                val dao = database.searchHistoryDao() as SearchHistoryDao_Impl
                // The 0 is the count of bind arguments, since the SQL has no placeholders.
                val statement = RoomSQLiteQuery.acquire(
                    "SELECT * FROM search_history ORDER BY time DESC LIMIT 20",
                    0
                )
                observable = RxRoom.createSingle(SearchHistoryQuery(dao, statement))
                    .map(SearchHistoryMapper.INSTANCE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                onNext = SearchResultObserver(this@SearchViewModel)
                onError = SearchErrorConsumer(1, this@SearchViewModel)
            }
            // The casts only join the two branches. In each branch, the Single and the consumer
            // were built for the same element type.
            searchDisposable = (observable as Single<Any>).subscribe(onNext as Consumer<Any>, onError)
        }
    }

    @JvmField
    val adapter: WallpaperFilterAdapter
    val tagAdapter: TopTrendsAdapter
    @JvmField
    val suggestionAdapter: HashTagAdapter
    val resultsSubject: PublishSubject<List<WallpaperModel>>

    init {
        adapter =
            WallpaperFilterAdapter(object : WallpaperAdapter.VideoVisibleListener {
                override fun onVideoVisible(model: WallpaperModel) {

                }

                override fun onLoadMore() {
                    // A null query and reset false continue the current query on the next page.
                    // The autoLoad and invertResults arguments are only read on reset, so the
                    // stored values stay.
                    performSearch(null, false, false, false, null)
                }
            })
        val colors = App.instance.resources.getIntArray(R.array.search_tag_color)

        tagAdapter = TopTrendsAdapter(colors)
        suggestionAdapter = HashTagAdapter()
        resultsSubject = PublishSubject.create()

        // observeForever has no lifecycle owner, so the observer must be removed in onCleared.
        queryData.observeForever(queryObserver)

        // The row leaves the list at once without waiting for the delete. A null hashTag removes
        // it from the list only, with no database change.
        suggestionAdapter.onHistoryClick =
            { item, position ->
                item.hashTag?.let {
                    viewModelScope.launch(Dispatchers.IO) {
                        database.searchHistoryDao().deleteByQuery(it)
                    }
                }
                suggestionAdapter.removeItem(position)
            }
    }

    /**
     * Disposes both single subscriptions besides the shared ones, because they are held outside
     * disposables.
     */
    override fun onCleared() {
        disposables.dispose()
        queryData.removeObserver(queryObserver)
        searchDisposable?.dispose()
        combinedDisposable?.dispose()
        adapter.releaseResources()
    }


    /**
     * A null query is ignored. The current time is stored because the history query orders by time
     * DESC, which puts the newest first. Completion and errors go to empty callbacks.
     */
    fun saveSearchHistory(query: String?, name: String?) {
        if (query == null) {
            return
        }
        val dao = database.searchHistoryDao()
        val model = SearchHistoryModel()
        model.name = name
        model.query = query
        model.time = System.currentTimeMillis()
        val observable = Single.just(model)
            .flatMapCompletable(SaveSearchHistory(dao, model))
        disposables.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(NoOpAction, ErrorLogger))
    }

    fun loadHashTags() {
        val constants = ApiConstants
        val gender = storage.gender
        disposables.add(
            apiClient.getHashTags(constants.buildUrl(constants.hashTagsPath, gender))
                .map(ShuffleMapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<MutableList<HashTags>> {
                    override fun accept(t: MutableList<HashTags>) {
                        // A non-empty couple tag from remote config becomes a synthetic tag with
                        // id -2 at index min(1, size). With 10 tags it becomes the second of 11;
                        // with none it is the only one.
                        val pairs = RemoteConfig.getInstance().hashTagCouple
                        if (pairs.isNotEmpty()) {
                            t.add(
                                minOf(1, t.size), HashTags(
                                    id = -2,
                                    hashTag = pairs,
                                    name = App.instance.getString(R.string.couple_wallpaper)
                                )
                            )
                        }
                        tagAdapter.replaceItems(t)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        // On failure the chips are emptied rather than left with older tags.
                        tagAdapter.replaceItems(emptyList())
                    }
                })
        )
    }

    /**
     * With reset, this starts a new query: state goes back to page 1 with both lists requested.
     * Without reset, it fetches the next page of the stored query. When neither list is wanted,
     * the adapter is cleared and no request is made.
     */
    fun performSearch(
        query: String?,
        reset: Boolean,
        autoLoad: Boolean,
        invertResults: Boolean,
        itemModel: WallpaperModel?
    ) {
        val query = query ?: this.query
        if (reset) {
            if (this.query == query) {
                adapter.clear()
                return
            }
            this.autoLoad = autoLoad
            this.invertResults = invertResults
            page = 1
            this.query = query
            loadFinished = false
            moreVideos = true
            refreshing = true
            adapter.reset()
        }

        if (moreVideos || refreshing) {
            // Both are cancelled so an in-flight suggestion or earlier page cannot overwrite this
            // one.
            searchDisposable?.dispose()
            combinedDisposable?.dispose()

            val first: Single<List<WallpaperModel>>
            val second: Single<List<WallpaperModel>>

            if (refreshing) {
                // Only while refreshing. The 100 ms timer delays the request until after
                // subscription, and the result is mapped on the main thread.
                first = Single.timer(100, TimeUnit.MILLISECONDS)
                    .flatMap(SuggestionRequest(this, query))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(PageResultsMapper(this))
            } else {
                first = Single.just(emptyList())
            }
            if (moreVideos) {
                // Only while moreVideos. This Single sets no schedulers of its own.
                second = Single.timer(100, TimeUnit.MILLISECONDS)
                    .flatMap(SearchWallpapersRequest(this, query))
                    .map(SearchResultsMapper(this))
            } else {
                second = Single.just(emptyList())
            }

            // Example with gridSpanCount 3, 7 first-list items and 4 second-list items: indexes 2
            // and 5 end rows, giving w0 w1 w2 v0 w3 w4 w5 v1 w6, and v2, v3 become pendingVideos.
            // An empty first list returns all second-list items and leaves nothing pending.
            combinedDisposable = Single.zip(first, second, object : BiFunction<List<WallpaperModel>, List<WallpaperModel>, List<WallpaperModel>> {
                override fun apply(wallpapers: List<WallpaperModel>, videos: List<WallpaperModel>): List<WallpaperModel> {
                    var result: List<WallpaperModel> = wallpapers
                    val prevItems = pendingVideos + videos
                    pendingVideos = emptyList()
                    if (!prevItems.isEmpty()) {
                        result = prevItems
                        if (!wallpapers.isEmpty()) {
                            // one video after every full row of wallpapers, the rest waits for the next page
                            val merged = ArrayList<WallpaperModel>()
                            result = merged
                            val size = prevItems.size
                            var last = -1
                            val spanLength = adapter.gridSpanCount
                            val iterator = wallpapers.iterator()
                            var counter = 0
                            var item: WallpaperModel
                            var next: Int
                            while (iterator.hasNext()) {
                                item = iterator.next()
                                next = counter + 1
                                merged.add(item)
                                val idx = counter / spanLength
                                if (idx < size && counter % spanLength == spanLength - 1) {
                                    merged.add(prevItems[idx])
                                    last = idx
                                }
                                counter = next
                            }
                            last += 1
                            if (last < size) {
                                pendingVideos = prevItems.subList(last, size)
                            }
                        }
                    }
                    return result
                }
            }).doOnSubscribe(object : Consumer<Disposable> {
                override fun accept(t: Disposable) {
                    // The spinner shows only before the first answer after a reset, not on
                    // load-more pages.
                    if (!loadFinished) showLoading(true)
                }
            }).doFinally(object : Action {
                override fun run() {
                    // Runs after success, error or disposal, so loading never stays shown.
                    stopLoading()
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(object : Consumer<List<WallpaperModel>> {
                override fun accept(res: List<WallpaperModel>) {
                    var res = res
                    if (this@SearchViewModel.invertResults) {
                        val list = ArrayList<WallpaperModel>()
                        for (model in res) {
                            list.add(model)
                            list.add(model.invert())
                        }
                        res = list
                    }
                    // An empty answer keeps the page number, so the next load-more asks for the
                    // same page again.
                    if (res.isNotEmpty()) {
                        page++
                    }
                    val resultList: List<WallpaperModel>

                    if (reset) {
                        // On reset a given itemModel is placed ahead of the results, so the tapped
                        // item stays first.
                        if (itemModel != null) {
                            val list = ArrayList<WallpaperModel>()
                            list.add(itemModel)
                            list.addAll(res)
                            res = list
                        }

                        adapter.replaceWallpapers(res)
                        // The adapter's full list is published, not res, so subscribers also see
                        // what the adapter added or dropped.
                        resultList = this@SearchViewModel.adapter.items
                        resultsSubject.onNext(resultList)
                    } else {
                        resultList = adapter.addWallpapers(res)
                        resultsSubject.onNext(resultList)
                    }

                    // The fallback runs only when autoLoad was set on the last reset and the
                    // adapter is still empty.
                    loadFinished = true
                    if (adapter.isEmpty && this@SearchViewModel.autoLoad) {
                        reloadResults(this@SearchViewModel)
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    // An error clears the adapter, and then the same empty-list fallback as on
                    // success applies.
                    adapter.clear()
                    loadFinished = true
                    if (adapter.isEmpty && this@SearchViewModel.autoLoad) {
                        reloadResults(this@SearchViewModel)
                    }
                }
            })
            if (reset) {
                // The footer is shown right after subscribing, before any result, and only for a
                // new query.
                adapter.showFooter()
            }
        } else {
            adapter.clear()
        }

    }

    companion object {
        @JvmStatic
        fun reloadResults(model: SearchViewModel) {
            model.disposables.add(
                Single.fromCallable(TopDownloadLoader)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(AdapterListConsumer<Any>(model), ErrorIgnoringConsumer.INSTANCE)
            )
        }
    }

    /**
     * The shuffle works in place on the response list, and the first min(10, size) items are kept.
     * For example, 25 tags become 10 random ones, and an empty list comes back as it is.
     */
    private object ShuffleMapper : Function<ResponseModel<MutableList<HashTags>>, MutableList<HashTags>> {
        override fun apply(responseModel: ResponseModel<MutableList<HashTags>>): MutableList<HashTags> {
            Collections.shuffle(responseModel.data)
            val list = responseModel.data
            val size = list.size
            return if (size > 0) list.subList(0, Math.min(10, size)) else list
        }
    }

    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
        }
    }

    private object NoOpAction : Action {
        override fun run() {
        }
    }
}
