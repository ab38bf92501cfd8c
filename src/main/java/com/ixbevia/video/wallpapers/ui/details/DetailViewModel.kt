/*
 * Drives a detail pager of video and image wallpapers: it reads two bundled JSON lists,
 * interleaves them into pages for a pager adapter, and fetches each page's video into a local file
 * on demand. The adapter asks for a position through downloadWallpaper. While one page is still
 * loading, requests for other positions are parked in pendingPositions and restarted by
 * retryPendingTasks once a load succeeds. User actions go through handleAction, which starts the
 * download, set or share flow, scores hashtags in the database and sends a stats request the first
 * time each remote wallpaper is acted on. Background work runs on the io scheduler and results are
 * observed on the main thread, with subscriptions collected in disposables and released in
 * onCleared.
 */
package com.ixbevia.video.wallpapers.ui.details

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import app.details.actions.CacheVideoFunction
import app.details.actions.ErrorHandlingConsumer
import app.details.actions.HashTagLoader
import app.details.actions.ListResultConsumer
import app.details.actions.LoadErrorConsumer
import app.details.actions.LoadStartIfIdleConsumer
import app.details.actions.RefreshMapper
import app.details.actions.RemoveCurrentWallpaperMapper
import app.details.actions.WallpapersLoadedConsumer
import app.model.ApiConstants
import androidx.lifecycle.MutableLiveData
import androidx.work.impl.WorkManagerImpl
import analytics.AnalyticsTracker
import analytics.AnalyticsTracker.EventType as AnalEvent
import app.video.wallpapers.core.analytics.tracking.UserHistory
import app.video.wallpapers.core.config.RemoteConfig
import analytics.EventLogger
import app.video.wallpapers.core.data.local.prefs.AppStorage
import app.video.wallpapers.core.data.remote.WallpaperRepository
import app.video.wallpapers.core.events.WallpaperEvents
import viewmodel.PremiumViewModel
import app.details.actions.ClearAndSyncAction
import app.details.actions.DownloadResultMapper
import app.details.actions.ErrorResultConsumer
import app.details.actions.HashTagMapper
import app.video.wallpapers.core.ui.details.ImageListType
import app.details.actions.LoadStartConsumer
import app.details.actions.LoadingFlagConsumer
import app.details.actions.LogDownloadConsumer
import app.details.actions.PairWithResultFunction
import app.details.actions.PositionErrorConsumer
import app.details.actions.PositionUpdateAction
import app.details.actions.PostDownloadRunnable
import app.details.actions.ResolveVideoFunction
import app.details.actions.SavedPathConsumer
import app.details.actions.SilentErrorConsumer
import app.video.wallpapers.core.ui.details.VideoHolder
import app.video.wallpapers.core.ui.details.VideoListType
import app.details.actions.WallpaperDownloadFunction
import app.details.actions.WallpaperPagerAdapter
import app.video.wallpapers.core.utils.ScreenUtils
import app.video.wallpapers.core.utils.cache.FileCache
import app.video.wallpapers.core.utils.image.ImageLoader
import app.core.device.DeviceCheck as WallpaperSetter
import app.core.device.DeviceCheck.WallpaperTarget as ScreenType
import com.ixbevia.video.wallpapers.App
import com.ixbevia.video.wallpapers.R
import com.ixbevia.video.wallpapers.data.db.BestHashTags
import com.ixbevia.video.wallpapers.data.model.WallpaperModel
import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.min
import kotlin.math.round

/**
 * ViewModel behind the wallpaper detail pager. Loads the bundled wallpaper
 * lists, downloads and caches the videos shown by the pager adapter, and
 * handles the download, set and share actions.
 */
class DetailViewModel(@JvmField val apiClient: WallpaperRepository, @JvmField val database: AppDatabase, @JvmField val storage: AppStorage
) : PremiumViewModel() {
    /**
     * The single remote video download started by handleAction; disposeLoad ends it before another
     * starts, and onCleared ends it too.
     */
    var loadDisposable: Disposable? = null
    /**
     * Set when loadWallpapers finishes, on success or failure; until then its doOnSubscribe shows
     * the placeholder.
     */
    @JvmField
    var loaded: Boolean = false
    /**
     * Guard shared by loadRelatedWallpapers and loadMoreWallpapers: it is set before their
     * requests start, so a second call returns at once; loadWallpapers also clears it when done.
     */
    @JvmField
    var loading: Boolean = false
    var selectedWallpaper: WallpaperModel? = null
    /**
     * Page number that loadMoreWallpapers puts into the hashtag URL, starting at 1.
     */
    @JvmField
    var page: Int = 1
    /**
     * Reference time for logDownloadWaitTime, which logs the milliseconds elapsed since it.
     */
    @JvmField
    var startTimeMillis: Long = 0
    /**
     * Becomes true when a page's video is found on disk or a loadWallpaperAt call ends, with
     * success or error; while false, downloadWallpaper may park requests for other positions.
     */
    var downloadFinished = false
    @JvmField
    var isReady: Boolean = false
    @JvmField
    var isRefreshing = false
    val downloadLiveData = MutableLiveData<Pair<Int, WallpaperModel>>()
    /**
     * Receives (action, model) when handleAction is asked to act on a video already on the device,
     * leaving the action itself to the observer.
     */
    @JvmField
    val localVideoLiveData = MutableLiveData<Pair<Int, WallpaperModel>>()
    /**
     * Set to true after a wallpaper is applied outside preview, or once the live wallpaper picker
     * has been launched.
     */
    val setWallpaperResult = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData<Boolean>()
    var lastDownloadPage = 0
    /**
     * Multiplied by batchSize this gives 50, the most images pageWallpapers takes when fullRefresh
     * is false.
     */
    @JvmField
    val initialBatchSize = 10
    /**
     * After every 5 taken images pageWallpapers inserts one video, and it only takes whole groups
     * of 5.
     */
    @JvmField
    val batchSize = 5
    var currentTag = ""

    /**
     * The pager asks for each page's video through downloadWallpaper, passed here as its callback;
     * its player, subscriptions and holders are released in onCleared.
     */
    @JvmField
    var adapter = WallpaperPagerAdapter(::downloadWallpaper)

    /**
     * Videos not yet inserted into a page; pageWallpapers has already removed the ones it used
     * from the head.
     */
    var remainingWallpapers = listOf<WallpaperModel>()

    /**
     * Images left past the taken batches by the last pageWallpapers call.
     */
    var pendingWallpapers = listOf<WallpaperModel>()

    /**
     * Positions whose load was deferred while the current page was still downloading;
     * retryPendingTasks restarts and clears them.
     */
    val pendingPositions = mutableSetOf<Int>()

    /**
     * Keys made of id plus the video flag, such as 42true, whose stats request was already sent;
     * addIfAbsent on this thread-safe list lets each key send only once.
     */
    val queuedDownloadKeys = CopyOnWriteArrayList<String>()

    /**
     * Releases what this ViewModel started: every Rx subscription, the video download, the
     * adapter's player and subscriptions, each video holder and the running task.
     */
    override fun onCleared() {
        disposables.dispose()
        disposeLoad()
        adapter.player?.release()
        adapter.compositeDisposable.dispose()
        for (holder in adapter.getHolders()) {
            (holder as? VideoHolder)?.recycle()
        }
        taskDisposable?.dispose()
    }

    /**
     * Returns null when the video is served from disk or the request is deferred, otherwise the
     * subscription of the started load. Example: with current page 3, lastDownloadPage 3 and
     * downloadFinished false, a call for position 4 adds 4 to pendingPositions and returns null;
     * when a load succeeds, retryPendingTasks starts position 4.
     */
    private fun downloadWallpaper(position: Int, wallPaperModel: WallpaperModel): Disposable? {
        // handleAction and loadWallpaperAt build the same toUrl(false, false, true) form, so all
        // three map a wallpaper to the same cache file.
        val url = wallPaperModel.toUrl(false, false, true)
        val file = FileCache.getFile(FileCache.getFileName(url))
        val fromLocalStorage = wallPaperModel.isFromLocalStorage()
        val resultDisposable: Disposable?

        if (file.exists() || fromLocalStorage) {
            // we have prev downloaded then we can use it
            wallPaperModel.pathCacheFullVideo =
                if (fromLocalStorage) wallPaperModel.url else file.path
            adapter.refreshCurrent()
            // Marks loading as done, so later calls for other positions are not parked.
            downloadFinished = true
            resultDisposable = null
        } else {
            // Deferral applies only while a load may still be running and the request is for a
            // page other than the current one.
            if (!downloadFinished) {
                val currentPos = adapter.currentPos
                if (currentPos != position) {
                    // lastDownloadPage holds the page that was current when the last download began,
                    // not a request id.
                    if (lastDownloadPage == currentPos) {
                        // the current page is still downloading, retry this position once it is done
                        pendingPositions.add(position)
                        adapter.refreshCurrent()
                        return null
                    }
                    // The last download began on a page that is no longer current, so it is
                    // treated as finished and the parked positions are restarted before this one.
                    downloadFinished = true
                    retryPendingTasks()
                }
            }
            // Records the page that is current when this load starts; later calls compare against
            // it.
            lastDownloadPage = adapter.currentPos
            resultDisposable = loadWallpaperAt(position)
        }
        return resultDisposable
    }

    /**
     * Each parked position that still has a video holder gets its old subscription disposed and a
     * new loadWallpaperAt; positions without a holder are dropped when the set is cleared.
     */
    fun retryPendingTasks() {
        var iterator = pendingPositions.iterator()
        while (iterator.hasNext()) {
            val position = iterator.next()
            adapter.getVideoHolder(position)?.run {
                this.disposable?.dispose()
                this.disposable = loadWallpaperAt(position)
            }
        }
        pendingPositions.clear()
    }

    var taskDisposable: Disposable? = null
    /**
     * Action 101 is logged as a download, 102 as a set and any other value as a share. Local
     * images are ignored, local videos go to localVideoLiveData, remote videos use the cached file
     * or a fresh download, and images go through WallpaperDownloadFunction. Every handled model
     * then updates hashtags, analytics and user history.
     */
    fun handleAction(action: Int, position: Int) {
        adapter.getItemOrNull(position)?.let { model ->
            if (model.isFromLocalStorage() && !model.isVideo()) return

            // Disposes every subscription added to disposables so far, including earlier actions
            // and hashtag updates, before this action adds its own work.
            disposables.clear()
            if (model.isVideo()) {
                if (model.isFromLocalStorage()) {
                    localVideoLiveData.value = Pair(action, model)
                } else {
                    // Only one remote video download runs at a time, so the previous one is
                    // disposed first.
                    disposeLoad()
                    val savePath = model.toUrl(false, false, true)
                    val savedFile = FileCache.getFile(FileCache.getFileName(savePath))
                    // isLoaded chooses Single.just on the existing file over a network fetch, and
                    // it is also passed to PostDownloadRunnable.
                    val isLoaded = savedFile.exists()
                    loadDisposable = (if (isLoaded) Single.just(savedFile) else
                        apiClient.getLocalVideo(savePath).map(ResolveVideoFunction(savePath)))
                        .flatMap(DownloadResultMapper(this, action, model, savePath))
                        .doOnSubscribe(LoadStartConsumer(this))
                        .doFinally(PostDownloadRunnable(this, isLoaded, model))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SavedPathConsumer(this, model, action), ErrorResultConsumer(this, action))
                }
            } else {
                disposables.add(
                    Single.just(model).flatMapCompletable(WallpaperDownloadFunction(this, action)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .doOnSubscribe(LoadingFlagConsumer(this)).doFinally(ClearAndSyncAction(this, model))
                        .subscribe(PositionUpdateAction(this, action, model), PositionErrorConsumer(this, action)))
            }

            updateHashTags(model)

            AnalyticsTracker.logEvent(
                when (action) {
                    101 -> AnalEvent.DownloadWallpaper
                    102 -> AnalEvent.SetWallpaper
                    else -> AnalEvent.ShareWallpaper
                }, model.id, model.name
            )
            UserHistory.addLastNames(model)

            // Stats go out only for remote wallpapers with a non-empty id, once per id and kind.
            val id = model.getRealId()
            if (id.isNotEmpty() && !model.isFromLocalStorage()) {
                val isVideo = model.isVideo()
                // The boolean is appended as text, so an image and a video that both have id 42
                // give 42false and 42true and are counted apart.
                val key = id + isVideo
                if (queuedDownloadKeys.addIfAbsent(key)) {
                    // The URL is the video or image base followed by statsFormat, filled with the
                    // id, the fixed word down, the kind, the platform, the device id, the gender
                    // and the remote config value; errors are dropped.
                    disposables.add(
                        Single.just(
                            (if (isVideo) EventLogger.videoStatsUrl else EventLogger.imageStatsUrl) + String.format(
                                EventLogger.statsFormat,
                                id,
                                "down",
                                if (isVideo) "video" else "image",
                                EventLogger.platform,
                                EventLogger.getDeviceId(),
                                storage.gender,
                                RemoteConfig.getRC(App.getContext())
                            )
                        ).flatMap(HashTagMapper(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(LogDownloadConsumer.INSTANCE, SilentErrorConsumer.INSTANCE))
                }
            }
        }
    }

    /**
     * Resolves the video for the position on io through getLocalVideo and, if the resulting file
     * exists, stores its path on the item at that position. Success and error both set
     * downloadFinished, but only success refreshes the page and restarts parked positions, so
     * after an error they stay in pendingPositions.
     */
    fun loadWallpaperAt(position: Int): Disposable = Single.just(position).flatMap {
        val savePath = adapter.getItem(it).toUrl(false, false, true)
        apiClient.getLocalVideo(savePath).map(PairWithResultFunction(it, savePath))
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
        { result ->
            if (result.second.exists()) adapter.getItem(result.first).pathCacheFullVideo = result.second.path
            downloadFinished = true
            adapter.refreshCurrent()
            retryPendingTasks()
        }, { downloadFinished = true })

    /**
     * Pages both assets with fullRefresh true, so every whole group of 5 images is taken. Errors
     * are swallowed and leave the adapter as it was; the flags are reset in doFinally either way,
     * and the placeholder appears only on the first load.
     */
    fun loadWallpapers() {
        disposables.add(
            Single.fromCallable(Callable {
                // The video list is the pool whose items are interleaved into the image list.
                pageWallpapers(loadVideoList(), loadImageList(), true)
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doFinally {
                    hideLoading()
                    loaded = true
                    loading = false
                    loadingState.postValue(false)
                }.doOnSubscribe {
                    if (!loaded) showPlaceHolder()
                }.subscribe({
                    adapter.setItems(it)
                }, {}))
    }

    /**
     * Images are decoded to a bitmap on io and applied to the given target; the hashtag update
     * starts at once, without waiting for the result.
     */
    fun setWallpaper(model: WallpaperModel, type: ScreenType, isPreview: Boolean) {
        // A video becomes the live wallpaper, on every screen it shows on.
        if (model.isVideo()) return setLiveWallpaper(model)
        disposables.add(Single.just(model).map { wallpaper ->
            val fromLocalStorage = wallpaper.isFromLocalStorage()
            var sampleSize = 1
            val bitmap: Bitmap
            // Local images go through ImageLoader, scaled to the screen size and bypassing both
            // memory and disk caches.
            if (fromLocalStorage) {
                val url = wallpaper.url
                val options = RequestOptions()
                options.override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                options.skipMemoryCache(true)
                options.diskCacheStrategy(DiskCacheStrategy.NONE)
                bitmap = ImageLoader.loadBitmap(url ?: "", options)
            } else {
                val url = wallpaper.toUrl(false, false)
                // get() blocks the io thread that this map runs on until the file is downloaded.
                val file = ImageLoader.downloadFile(url).get()
                val path = file.path
                val width = ScreenUtils.getScreenWidth()
                val height = ScreenUtils.getScreenHeight()
                // read the bounds first to pick a sample size that fits the screen
                val options = BitmapFactory.Options()
                // A decode with inJustDecodeBounds only fills outWidth and outHeight, without
                // allocating pixels.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, options)
                val outHeight = options.outHeight
                val outWidth = options.outWidth
                // The sample size doubles while the halved image stays at least screen size on
                // both sides. Example: 2160x4680 on a 1080x2340 screen gives halves 1080 and 2340;
                // at 1 both reach the screen, so it becomes 2; at 2 they are 540 and 1170, so 2 is
                // used and the bitmap decodes at 1080x2340.
                if (outHeight > height || outWidth > width) {
                    val halfHeight = outHeight / 2
                    val halfWidth = outWidth / 2
                    while (halfHeight / sampleSize >= height && halfWidth / sampleSize >= width) {
                        sampleSize *= 2
                    }
                }
                options.inSampleSize = sampleSize
                options.inJustDecodeBounds = false
                // The second pass uses the chosen sample size and decodes the real pixels.
                bitmap = BitmapFactory.decodeFile(path, options)
            }
            // Its Boolean result becomes isSet below.
            WallpaperSetter.applyWallpaper(bitmap, type)
        }.observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showPlaceHolder(isDialog = true) }.subscribeOn(Schedulers.io()).doFinally { hideLoading() }
            .subscribe({ isSet ->
                if (isSet) {
                    // From N on, the scheduled change is cancelled only if its saved screen
                    // overlaps the one just set: saved 2 (lock) with type HOME keeps it. Nothing
                    // is cancelled when canSetLockScreen is false or no type is saved. Below N, it
                    // is always cancelled.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (storage.canSetLockScreen()) {
                            val screen = storage.getValue("wallpaper_screen_type", Int::class)
                            if (screen != null) {
                                val savedTarget = when (screen) {
                                    2 -> ScreenType.LOCK
                                    3 -> ScreenType.BOTH
                                    else -> ScreenType.HOME
                                }
                                if (savedTarget == ScreenType.BOTH || savedTarget == type) WorkManagerImpl.getInstance(App.getContext()).cancelUniqueWork("WallpaperChangerTask")
                            }
                        }
                    } else WorkManagerImpl.getInstance(App.getContext()).cancelUniqueWork("WallpaperChangerTask")
                    showMessage(R.string.setting_wallpaper_success)
                    AnalyticsTracker.logEvent(AnalEvent.SetWallpaper, model.id, model.name)
                    UserHistory.addLastNames(model)
                    // Outside preview the observer is told through setWallpaperResult; in preview
                    // the event carries currentTag instead.
                    if (!isPreview) setWallpaperResult.value = true else WallpaperEvents.onWallpaperSet(true, currentTag)
                } else showMessage(R.string.setting_wallpaper_failed)
            }, {
                showMessage(R.string.setting_wallpaper_failed)
            }))
        updateHashTags(model)
    }

    /**
     * Scores each of the model's hashtags in the database, keyed by tag and by image or video,
     * with a use count and a running average of the times it was used; it runs on io and ignores
     * errors.
     */
    fun updateHashTags(model: WallpaperModel) {
        disposables.add(Single.just(model).map {
            val dao = database.hashTagDao()
            val hashTag = it.hashTag
            val isImage = !it.isVideo()
            if (!hashTag.isNullOrEmpty()) {
                // blank tags and tags starting with a blocked prefix are skipped
                val tags = hashTag.replace(",,", ",").split(",").filter { tag ->
                    val trimmed = tag.trim()
                    // Tags are tested trimmed and case-insensitively, but kept untrimmed.
                    trimmed.isNotEmpty() && dao.blockedTags.none { prefix -> trimmed.startsWith(prefix, true) }
                }
                val now = System.currentTimeMillis().toDouble()
                for (tag in tags) {
                    // A tag is skipped when a different tag in the list is its prefix, so cat and
                    // cats score only cat; identical duplicates are both scored.
                    if (tags.none { other -> other != tag && tag.startsWith(other, true) }) {
                        val best = dao.getBestHashTag(isImage, tag)
                        if (best != null) {
                            // running average rounded to two decimals
                            val average = (best.avg * best.count + now) / (best.count + 1)
                            var scale = 1.0
                            repeat(2) { scale *= 10 }
                            best.avg = round(average * scale) / scale
                            best.count += 1
                            dao.update(best)
                        } else {
                            // A first use starts the count at 1, with the current time as the
                            // average.
                            dao.insertAll(BestHashTags(tag, isImage, 1, now))
                        }
                    }
                }
            }
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({}, {}))
    }

    fun disposeLoad() {
        loadDisposable?.dispose()
        loadDisposable = null
    }

    /**
     * Takes the full batches of [list] and inserts one of [remainingWallpapers]
     * after every [batchSize] items; the rest of [list] is kept in [pendingWallpapers].
     */
    fun pageWallpapers(
        remainingWallpapers: MutableList<WallpaperModel>, list: List<WallpaperModel>, fullRefresh: Boolean
    ): List<WallpaperModel> {
        val taken = mutableListOf<WallpaperModel>()
        val pendingList = arrayListOf<WallpaperModel>()
        val listSize = list.size
        val offset = if (fullRefresh) listSize else initialBatchSize * batchSize
        // Only whole groups of batchSize are taken, capped at 50 without fullRefresh. Example: 23
        // images with fullRefresh give min(23, 20) = 20, so images 0 to 19 are taken, a video
        // follows the 5th, 10th, 15th and 20th while any remain, and images 20 to 22 go to
        // pendingWallpapers. Fewer than 5 images take nothing.
        val fetchSize = min(offset, listSize / batchSize * batchSize)

        list.forEachIndexed { i, wallpaperModel ->
            val index = i + 1
            if (i < fetchSize) {
                taken.add(wallpaperModel)
                val remaining = remainingWallpapers.size
                if (index % batchSize == 0 && remaining > 0)
                    // removeAt(0) consumes the caller's list, so the videos left afterwards are
                    // the unused ones.
                    taken.add(remainingWallpapers.removeAt(0))
            } else
                pendingList.add(wallpaperModel)
        }
        // Both field pairs end up referring to the same two lists.
        this.pendingWallpapers = pendingList
        this.remainingWallpapers = remainingWallpapers
        videoWallpaperModels = remainingWallpapers
        imageWallpaperModels = pendingList
        return taken
    }

    /**
     * Any exception while reading or parsing the asset yields an empty list.
     */
    fun loadImageList(): List<WallpaperModel> = try {
        val json = app.util.ViewUtils.readAsset("images.json") ?: ""
        Gson().fromJson<List<WallpaperModel>>(json, ImageListType().type)
    } catch (ex: Exception) {
        ArrayList()
    }

    /**
     * Returns a mutable list because pageWallpapers removes videos from it; failures give an empty
     * list.
     */
    fun loadVideoList(): MutableList<WallpaperModel> = try {
        val json = app.util.ViewUtils.readAsset("videos.json") ?: ""
        Gson().fromJson<MutableList<WallpaperModel>>(json, VideoListType().type)
    } catch (ex: Exception) {
        ArrayList()
    }

    fun logDownloadWaitTime(wallpaper: WallpaperModel) {
        // While startTimeMillis is still 0, this is the current epoch time in milliseconds.
        val waitTimeMillis = System.currentTimeMillis() - startTimeMillis
        AnalyticsTracker.logDuration("WallDownWaitTime", wallpaper.id, wallpaper.name, waitTimeMillis)
    }

    /** The videos and images not yet paged, which the related feed fetches more of. */
    @JvmField
    var videoWallpaperModels: List<WallpaperModel> = remainingWallpapers
    /**
     * pageWallpapers later points this at the same list as pendingWallpapers, and points
     * videoWallpaperModels at remainingWallpapers.
     */
    @JvmField
    var imageWallpaperModels: List<WallpaperModel> = pendingWallpapers

    /** The save of the last favorite change, replaced by the next one. */
    @JvmField var favoriteDisposable: Disposable? = null

    /** The item whose hashtag the related pages are fetched for. */
    lateinit var hashTagModel: WallpaperModel

    /** A favorite counts toward the best hashtags, as a taken wallpaper does. */
    fun onFavoriteAdded(model: WallpaperModel) = updateHashTags(model)

    /** The loader, in the Kotlin form with named and default arguments. */
    fun showPlaceHolder(isDialog: Boolean = false, unused: Boolean = isDialog) = showPlaceHolder(isDialog)

    /** Ends the running task and its loader. */
    fun disposeTasks() {
        taskDisposable?.dispose()
        taskDisposable = null
        hideLoading()
    }

    /**
     * Copies the video into the cache for the live wallpaper, stores its path and sound choice,
     * then asks the system to take the app's live wallpaper.
     */
    fun setLiveWallpaper(model: WallpaperModel) {
        // CacheVideoFunction caches the video on io before the picker opens; any error there skips
        // the picker and shows the failure message.
        disposables.add(Single.just(model).map(CacheVideoFunction(this, model)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { showPlaceHolder(true) }.doFinally { hideLoading() }
            .subscribe({
                val context = App.getContext()
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application context, not from an activity.
                val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                    .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(context.packageName, LIVE_WALLPAPER))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    context.startActivity(intent)
                    AnalyticsTracker.logEvent(AnalEvent.SetWallpaper, model.id, model.name)
                    // Success is reported once the system picker is launched, before the user
                    // confirms it.
                    setWallpaperResult.value = true
                } catch (e: ActivityNotFoundException) {
                    showMessage(R.string.setting_wallpaper_failed)
                }
            }, { showMessage(R.string.setting_wallpaper_failed) }))
        updateHashTags(model)
    }

    /** Related wallpapers by the user's best hashtags: they replace the pages on a refresh, else follow them. */
    fun loadRelatedWallpapers(isRefresh: Boolean) {
        // loading is set before subscribing, so a second call made before doFinally clears it
        // returns at once.
        if (loading) return
        loading = true
        disposables.add(Single.just(isRefresh).flatMap(RefreshMapper(this)).flatMap(HashTagLoader(this))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(LoadStartIfIdleConsumer(this)).doFinally { loading = false }
            .subscribe(ListResultConsumer(this), ErrorHandlingConsumer(this)))
    }

    /** The next page of wallpapers of [hashTagModel]'s first hashtag, without that wallpaper. */
    fun loadMoreWallpapers() {
        if (loading) return
        loading = true
        // Takes the first non-blank comma-separated tag, trimmed, so " ,beach, sea" gives beach,
        // and no hashtag gives an empty tag. hashTagModel must be set first or this throws.
        val tag = hashTagModel.hashTag?.split(",")?.firstOrNull { it.isNotBlank() }?.trim() ?: ""
        // Gender falls back to an empty string, and page selects which page of results is fetched.
        disposables.add(apiClient.fetchWallpapers(ApiConstants.buildHashTagUrl(tag, storage.gender ?: "", page))
            .map(RemoveCurrentWallpaperMapper(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(LoadStartIfIdleConsumer(this))
            .subscribe(WallpapersLoadedConsumer(this), LoadErrorConsumer(this)))
    }

    /**
     * Static bridges that let Java code call these instance methods on a given DetailViewModel.
     */
    companion object {
        /** The app's live wallpaper service, which plays the video saved under "key_save_video_path". */
        const val LIVE_WALLPAPER = "com.ixbevia.video.wallpapers.services.wallpaper.LiveWallpaper"

        @JvmStatic
        fun logDownloadWaitTime(viewModel: DetailViewModel, wallpaper: WallpaperModel) = viewModel.logDownloadWaitTime(wallpaper)

        @JvmStatic
        fun loadVideoList(viewModel: DetailViewModel) = viewModel.loadVideoList()
    }
}
