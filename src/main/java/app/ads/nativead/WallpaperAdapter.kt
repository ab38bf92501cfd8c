/*
 * Feeds a paged wallpaper grid whose positions mix data items with native ad slots, and maps
 * between adapter positions and list indexes so that binding, counting and video lookup agree.
 * Binding a video item, or the scroll coming to rest, posts one delayed VisibleVideoUpdater. That
 * updater collects the on-screen video holders and hands them players from a small pool, which is
 * created on attach for the MAIN screen. An idle scroll may also start a native ad load; the one
 * loaded ad is shared by every ad slot, counted per bind and replaced once that count passes the
 * impression limit.
 */
package app.ads.nativead

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.loader.AdLoader
import analytics.EventLogger
import app.common.AppContext
import app.core.device.DeviceCheck
import app.config.RemoteConfig
import app.databinding2.MainItemBaseBinding as ItemMainRecyclerViewBinding
import app.databinding2.NativeAdUnifiedBinding
import app.ui.gridadapter.PagedGridAdapter
import app.ui.gridadapter.BindingListAdapter.BindingViewHolder
import app.player.ExoPlayVideo
import app.list.rx.ScreenType
import com.ixbevia.video.wallpapers.R
import com.ixbevia.video.wallpapers.data.model.AdsModel
import com.ixbevia.video.wallpapers.data.model.WallpaperModel
import app.util.ViewUtils
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.Random
import kotlin.math.max

open class WallpaperAdapter constructor(
        @JvmField var screenType: ScreenType = ScreenType.MAIN,
        private var videoVisibleListener: VideoVisibleListener? = null
) : PagedGridAdapter<WallpaperModel>() {

    /**
     * View type returned for ad slots; createItemViewHolder builds a NativeAdBinder for it, while
     * ordinary items use the base itemViewType.
     */
    private val adViewType = 400

    /**
     * Supplies the random placeholder tint painted behind each image while it loads.
     */
    private val random = Random()
    /**
     * Number of items between ad slots; it starts at eight rows and is replaced from remote config
     * once the list is attached.
     */
    private var adInterval = 0
    /**
     * One ad model shared by all ad slots; its count grows by one per bind and decides when
     * loadNativeAd fetches a new one.
     */
    private var nativeAdModel: AdsModel? = null
    /**
     * Stops loadNativeAd from starting a second request while one is in flight; the success and
     * error handlers both clear it.
     */
    private var isAdLoading: Boolean = false
    private var adLoadDisposable: Disposable? = null
    /**
     * Chooses the scan direction in collectVisibleVideos.
     */
    private var isReverseLayout: Boolean = false
    @JvmField
    var onWallpaperClick: ((WallpaperModel) -> Unit)? = null
    /**
     * Read once at construction; when true every position is an item, getDataCount adds no slots
     * and adCountBefore returns zero.
     */
    var nativeAdsDisabled = !RemoteConfig.getInstance().supportNative

    /** Set where the grid shows the playlist. */
    var isPlaylist = false

    val maxPlayers = 2
    /**
     * Created only on attach for the MAIN screen on supported devices, so code that touches it
     * checks isInitialized first.
     */
    lateinit var exoPlayers: Array<ExoPlayVideo>
    /**
     * Negative 50 dp in pixels, so isViewVisible lets a view's top rise up to 50 dp above the list
     * and its midpoint sit up to 50 dp below it.
     */
    private val topOffset = -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, AppContext.displayMetrics())
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set while a delayed video update is queued, so many binds in a short time post one update;
     * the update clears it when it runs.
     */
    var isUpdatePending = false
    var isRefreshPending = false
    /**
     * Number of binds one ad may take before loadNativeAd fetches a replacement.
     */
    val adImpressionLimit = RemoteConfig.getInstance().numberOfAdImpressions
    private val updateRunnable = VisibleVideoUpdater(0, this@WallpaperAdapter)

    init {
        // Provisional until onAttachedToRecyclerView reads the remote value; with spanCount 2 this
        // is 16.
        adInterval = spanCount * 8
    }

    /** The default-argument form Java callers use (search): bit 1 of mask takes the MAIN screen. */
    constructor(screenType: ScreenType?, videoVisibleListener: VideoVisibleListener?, mask: Int) :
            this(if (mask and 1 != 0 || screenType == null) ScreenType.MAIN else screenType, videoVisibleListener)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A remote count above spanCount is used as it is; otherwise eight rows are used, so with
        // spanCount 2 a count of 10 stays 10 while 1 becomes 16.
        adInterval = RemoteConfig.getInstance().nativeAdCount.toInt().let {if (it > spanCount) it else spanCount * 8}
        // The video listener also serves as the load-more listener, so the host receives page
        // requests through it.
        loadMoreListener = videoVisibleListener
        val context = recyclerView.context
        // The isInitialized check keeps the same players across re-attachment instead of building
        // a new pool.
        if (DeviceCheck.isSupported() && maxPlayers > 0 && !::exoPlayers.isInitialized) {
            if (screenType == ScreenType.MAIN)
                exoPlayers = Array(maxPlayers) { i -> ExoPlayVideo(context) }
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (nativeAdsDisabled)
            return super.getItemViewType(position)
        // The position just past the counted positions is the loading footer, unless the footer is
        // hidden.
        return if (position == getDataCount() && !footerHidden)
            loadingViewType
        else
        {
            // An ad follows the first two rows and then every adInterval items
            val afterFirstRows = (position - spanCount * 2)
            // With spanCount 2 and adInterval 16, afterFirstRows is position - 4, so ads land at positions 4,
            // 21, 38, one every adInterval + 1 positions.
            if (afterFirstRows < 0 || afterFirstRows > 0 && afterFirstRows % (adInterval + 1) != 0) itemViewType else adViewType
        }
    }

    /**
     * The result is the position at which getItemViewType places the loading footer.
     */
    override fun getDataCount(): Int {
        var count = items.size
        if (nativeAdsDisabled)
            return count
        val afterFirstRows = count - spanCount * 2
        if (count == 0)
            count = 0
        else if (afterFirstRows >= 0)
            // With 40 items, spanCount 2 and adInterval 16, afterFirstRows is 36 and 36 / 16 + 1 = 3 ad slots
            // are added, for 43 positions. Fewer than two rows of items get no ad.
            count += afterFirstRows / adInterval + 1
        return count
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WallpaperViewHolder -> {
                // Subtracting the ad slots at or before this position gives the list index: with
                // spanCount 2 and adInterval 16, position 22 has two slots before it and shows
                // item 20.
                val model = getItem(position - adCountBefore(position))
                val binding = holder.dataBinding
                // Each video bind asks for a player update; postVisibleVideoUpdate merges these
                // requests into one pass.
                if (model.isVideo) postVisibleVideoUpdate()
                if (model.isVideo)
                    binding.statusLivePhotoView.setImageResource(if (model.isContainSound || model.isFromLocalStorage) R.drawable.ic_video_with_sound else R.drawable.ic_play_video)
                ViewUtils.setGone(binding.statusLivePhotoView, !model.isVideo)
                // As written this holds on the FAVORITE and DOWNLOAD screens, the same screens
                // where createItemViewHolder makes the badge visible.
                if (screenType != ScreenType.MAIN && screenType == ScreenType.FAVORITE || screenType == ScreenType.DOWNLOAD) {
                    ViewUtils.setGone(binding.favoriteStatus, !model.isFavorite)
                    // The badge click reports the model through onWallpaperClick, apart from the
                    // card click below.
                    binding.favoriteStatus.setOnClickListener { onWallpaperClick?.invoke(model) }
                }
                // The captured position is the adapter position with ad slots included, not the
                // list index.
                binding.cardView.setOnClickListener { onBindCallback?.invoke(binding.root, position, model) }
                val view = binding.imageView
                // Every bind draws a fresh random tint at alpha 180, which shows behind the image
                // until it loads.
                view.setBackgroundColor(Color.argb(180, random.nextInt(256), random.nextInt(256), random.nextInt(256)))
                val url = model.toUrl()
                val type = requestManager.load(url).apply(requestOptions)
                // If the main URL fails, the request falls back to the URL that getUrlFailMin
                // derives from it.
                val failUrl = model.getUrlFailMin(url)
                type.error(requestManager.load(failUrl))
                type.into(view)

                if (screenType == ScreenType.MAIN || screenType == ScreenType.CATEGORY
                        || screenType == ScreenType.SEARCH || screenType == ScreenType.COUPLE) {
                    if (EventLogger.isMntEnabled && !model.isFromLocalStorage) {
                        val realId = model.realId
                        // pendingNames holds each realId already queued, so a wallpaper scrolled
                        // past again is not queued again while that set keeps it.
                        if (!EventLogger.pendingNames.contains(realId)) {
                            EventLogger.pendingNames.add(realId)
                            val hashCode = model.hashCode()
                            EventLogger.pendingEvents.add(EventLogger.LogEvent("viewCount",
                                    realId, hashCode, "view", if (model.isVideo) "video" else "image"))
                            EventLogger.flushEvents()
                        }
                    }

                }
            }
            is NativeAdBinder -> {
                val adBinder = holder
                val model = nativeAdModel
                val params = adBinder.dataBinding.rootView.layoutParams
                if (model != null) {
                    // Each bind of an ad slot counts as one impression of the shared ad.
                    model.count = model.count + 1
                    ViewUtils.setGone(adBinder.dataBinding.rootView, false)
                    // The height is written only when it differs; it goes back to wrap content
                    // because an earlier bind with no ad may have set it to 0.
                    if (params.height != ViewGroup.LayoutParams.WRAP_CONTENT)
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    adBinder.bind(model.ads)
                } else {
                    // With no ad loaded the slot is hidden and zero high, so the grid shows no
                    // gap.
                    ViewUtils.setGone(adBinder.dataBinding.rootView, true)
                    if (params.height != 0)
                        params.height = 0
                }
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val holder: RecyclerView.ViewHolder
        if (viewType == adViewType) {
            holder = NativeAdBinder(NativeAdUnifiedBinding.inflate(LayoutInflater.from(context), parent, false))
        } else {
            val binding = ItemMainRecyclerViewBinding.inflate(LayoutInflater.from(context), parent, false)
            if (screenType != ScreenType.MAIN && screenType == ScreenType.FAVORITE || screenType == ScreenType.DOWNLOAD) {
                ViewUtils.setGone(binding.favoriteStatus, false)
                // Download items get a theme ripple behind a cancel icon; favorite items show the
                // favorite icon.
                if (screenType == ScreenType.DOWNLOAD) {
                    val outValue = TypedValue()
                    context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                    binding.favoriteStatus.setBackgroundResource(outValue.resourceId)
                    binding.favoriteStatus.setImageResource(R.drawable.ic_cancel_black)
                } else {
                    binding.favoriteStatus.setImageResource(R.drawable.ic_favorite)
                }
            }
            holder = WallpaperViewHolder(binding)
        }
        return holder
    }

    // Java subclasses (search) see one signature: the base's, with its wildcard.
    @JvmSuppressWildcards(false)
    override fun replaceItems(data: List<WallpaperModel>) {
        // Clearing the flag after the swap lets the next video bind post a fresh update for the
        // new items.
        super.replaceItems(data)
        isUpdatePending = false
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // No extra handling for attached views
    }

    override fun shouldAnimateItems(): Boolean {
        return false
    }

    /**
     * Loads only when ads are enabled and either no ad exists or the current one has more binds
     * than adImpressionLimit.
     */
    private fun loadNativeAd() {
        val adsModel = nativeAdModel
        val needToAd = !nativeAdsDisabled && (adsModel == null || adsModel.count > adImpressionLimit)
        if (!isAdLoading && needToAd) {
            isAdLoading = true
            // Disposing any earlier subscription keeps a stale result from replacing the new ad.
            adLoadDisposable?.dispose()
            adLoadDisposable = AdLoader.loadAd(false)
                    .subscribe({
                        isAdLoading = false
                        val oldAdsModel = nativeAdModel
                        val loadedAt = System.currentTimeMillis()
                        nativeAdModel = AdsModel(it, loadedAt)
                        // Finds the ad slot at or before the last visible position, so that slot
                        // rebinds with the new ad at once; other slots pick it up when next bound.
                        var lastPosition = gridLayoutManager.findLastVisibleItemPosition()
                        val offset = spanCount * 2
                        val startPosition: Int
                        startPosition = if (lastPosition - offset > 0) {
                            // With offset 4 and adInterval 16, last position 30 gives slot (30 -
                            // 4) / 17 = 1 and start position 21; a last position of 4 or less
                            // gives 4.
                            val slot = (lastPosition - offset) / (adInterval + 1)
                            offset + slot * (adInterval + 1)
                        } else {
                            offset
                        }
                        notifyItemRangeChanged(startPosition, 1)
                        // The old ad is destroyed only after the new model is in place and the
                        // refresh has been requested.
                        oldAdsModel?.ads?.destroy()
                    }, {
                        // Only the flag is reset, so the next idle scroll tries again.
                        isAdLoading = false
                    })
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // Waiting for idle means ads and players do not change during a fling.
                loadNativeAd()
                postVisibleVideoUpdate()
            }
        }
    }

    private fun isViewVisible(parent: RecyclerView, view: View) : Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Compares screen coordinates with the list height: the top must be no higher than
        // topOffset, and the vertical midpoint no lower than the list height minus topOffset.
        return view.height / 2 + location[1] <= parent.height - topOffset && location[1] >= topOffset
    }

    private fun getVideoHolder(position: Int): WallpaperViewHolder? {
        // Null when the position is not laid out or holds an ad or the footer.
        return recyclerView?.findViewHolderForAdapterPosition(position) as? WallpaperViewHolder
    }

    open class WallpaperViewHolder(itemBinding: ItemMainRecyclerViewBinding) : BindingViewHolder<WallpaperModel, ItemMainRecyclerViewBinding>(itemBinding) {
        val dataBinding: ItemMainRecyclerViewBinding get() = binding
        /**
         * The pooled player drawn in this card, or null; onViewRecycled detaches and clears it.
         */
        var player: ExoPlayVideo? = null
    }

    /**
     * Extends the load-more listener with a callback for the videos found in the widened pass of
     * collectVisibleVideos.
     */
    interface VideoVisibleListener : PagedGridAdapter.OnLoadMoreListener {
        fun onVideoVisible(model: WallpaperModel)
    }

    /**
     * Counts ad slots at or before a position: spanCount 2 and adInterval 16 give 0 below position
     * 4, 1 for positions 4 to 20 and 2 for 21 to 37.
     */
    fun adCountBefore(position: Int): Int {
        if (nativeAdsDisabled) return 0
        val value = position - spanCount * 2
        return if (value >= 0) value / (adInterval + 1) + 1 else 0
    }

    fun toDataIndex(position: Int) : Int {
        // A position that is not an item returns minus its ad count, which is negative once an ad
        // precedes it, so items.getOrNull yields null there.
        return if (getItemViewType(position) == itemViewType) {
            position - adCountBefore(position)
        } else -adCountBefore(position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        try {
            when (holder) {
                is WallpaperViewHolder -> {
                    // Cancels any pending image load so that a late result cannot land in the
                    // reused view.
                    requestManager.clear(holder.dataBinding.imageView)
                    holder.dataBinding.imageView.setImageDrawable(null)
                    ViewUtils.setGone(holder.dataBinding.favoriteStatus, true)
                    // Detaching the player lets bindVideoPlayers give it to another card.
                    holder.player?.removeFromParent()
                    holder.player = null
                }
                is NativeAdBinder -> {

                }
            }
        } catch(e : Exception) {}
    }

    open fun releaseResources() {
        // Removing posted updates first keeps a queued VisibleVideoUpdater from binding players
        // after they are released.
        handler.removeCallbacksAndMessages(null)
        clearVideos()
        // Players exist only if onAttachedToRecyclerView created them.
        if (::exoPlayers.isInitialized) exoPlayers.forEach { it.release() }
        nativeAdModel?.ads?.destroy()
        adLoadDisposable?.dispose()
        nativeAdModel = null
        recyclerViewRef?.clear()
        recyclerViewRef = null
        loadMoreListener = null
        items.clear()
    }

    open fun clearVideos() {
        // Empties the list and redraws; releaseResources calls this before it releases the
        // players.
        firstVisiblePosition = 0
        items.clear()
        notifyDataSetChanged()
    }

    // The list calls under the names the view models and screens use.
    private val onBindCallback get() = onItemClick

    fun release() = releaseResources()

    fun setItems(data: List<WallpaperModel>) = replaceItems(data)

    fun addItems(data: List<WallpaperModel>) = appendItems(data)

    /** Shows the loading footer while a first page loads. */
    fun startLoading() {
        if (!loadingMore) {
            loadingMore = true
            // The footer insertion is reported only when the item count is exactly one above the
            // data count.
            if (dataCount == itemCount - 1) notifyItemInserted(dataCount)
        }
    }

    /** A page failed: the loading footer goes. */
    fun showLoadError() = clearLoadingFooter()

    fun onLoadFailed() = clearLoadingFooter()

    /** A full page came: more may be loaded. */
    fun onFullPageLoaded() = setLoadMoreEnabled(true)

    fun addLoadingFooter() = setLoadMoreEnabled(true)

    /** Binds the players to the visible videos once the list has settled. */
    private fun postVisibleVideoUpdate() {
        if (!isUpdatePending) {
            isUpdatePending = true
            // Posts a new updater instead of reusing updateRunnable; it runs 300 ms after the
            // first request, so binds within that time share one pass.
            handler.postDelayed(VisibleVideoUpdater(1, this), 300)
        }
    }

    private fun collectVisibleVideos(recyclerView: RecyclerView, allBinds: Boolean = false): List<Pair<WallpaperModel, WallpaperViewHolder>> {
        val list = ArrayList<Pair<WallpaperModel, WallpaperViewHolder>>()
        // These are adapter positions, so each is turned into a list index; ad slots give negative
        // indexes, which getOrNull skips.
        var lastPosition = gridLayoutManager.findLastVisibleItemPosition()
        var firstPosition = gridLayoutManager.findFirstVisibleItemPosition()
        if (lastPosition == -1 || firstPosition == -1) return list
        if (isReverseLayout) {
            // The widened pass adds two rows past the visible range and reports every video to the
            // listener; the normal pass does neither.
            if (allBinds) lastPosition += spanCount * 2
            if (allBinds) lastPosition = Math.min(getDataCount(), lastPosition)
            for (i in firstPosition..lastPosition) {
                val dataPosition = toDataIndex(i)
                val model = items.getOrNull(dataPosition)
                if (model?.isVideo == true) {
                    if (allBinds)
                        videoVisibleListener?.onVideoVisible(model)
                    val holder = getVideoHolder(i)
                    if (holder != null) {
                        val item = holder.itemView
                        if (isViewVisible(recyclerView, item)) {
                            // If a listed holder already holds this holder's player, this holder
                            // drops its reference and bindVideoPlayers gives it a free player.
                            val exist = list.firstOrNull { (_, listed) -> listed.player == holder.player }
                            if (exist != null) {
                                holder.player = null
                            }
                            list.add(Pair(model, holder))
                        }
                    }
                }
            }
        } else {
            if (allBinds) firstPosition -= spanCount * 2
            if (allBinds) firstPosition = Math.max(0, firstPosition)
            // Scanning from the bottom up puts the topmost visible videos last in the list, which
            // is where bindVideoPlayers starts.
            for (i in lastPosition downTo firstPosition) {
                val dataPosition = toDataIndex(i)
                val model = items.getOrNull(dataPosition)
                if (model?.isVideo == true) {
                    if (allBinds)
                        videoVisibleListener?.onVideoVisible(model)
                    val holder = getVideoHolder(i)
                    if (holder != null) {
                        val item = holder.itemView
                        if (isViewVisible(recyclerView, item)) {
                            val exist = list.firstOrNull { (_, listed) -> listed.player == holder.player }
                            if (exist != null) {
                                holder.player = null
                            }
                            list.add(Pair(model, holder))
                        }
                    }
                }
            }
        }
        return list
    }

    private fun bindVideoPlayers(list: List<Pair<WallpaperModel, WallpaperViewHolder>>) {
        val size = list.size
        if (size > 0) {
            val maxPlayers = maxPlayers
            // Only the last maxPlayers entries get players: with five visible videos and two
            // players, entries 4 and 3 are bound.
            for (i in size - 1 downTo max(size - maxPlayers, 0)) {
                val (model, holder) = list[i]
                val filePath = model.pathCacheVideo
                // Videos without a cached file path get no player.
                if (filePath != null) {
                    val fileCache = File(filePath)
                    val item = holder.dataBinding.cardView
                    var player = holder.player
                    if (player == null) {
                        // Takes the first pooled player with no parent view; when none is free,
                        // the holder stays without one.
                        player = exoPlayers.firstOrNull { free -> free.parentView == null }
                        player?.loadFile(item, fileCache)
                        holder.player = player
                    } else {
                        player.loadFile(item, fileCache)
                    }
                }
            }
        }
    }

    /**
     * Posted on the main handler: action 1 clears isUpdatePending and binds players to visible
     * videos, while action 0 only clears isRefreshPending.
     */
    internal class VisibleVideoUpdater(private val action: Int, private val adapter: WallpaperAdapter) : Runnable {

        override fun run() {
            when (action) {
                0 -> {
                    adapter.isRefreshPending = false
                    val recyclerView = adapter.recyclerView ?: return
                }
                1 -> {
                    adapter.isUpdatePending = false
                    val recyclerView = adapter.recyclerView ?: return
                    // No players exist on screens other than MAIN or on unsupported devices, so
                    // there is nothing to bind.
                    if (!adapter::exoPlayers.isInitialized) return
                    val list = adapter.collectVisibleVideos(recyclerView, false)
                    adapter.bindVideoPlayers(list)
                }
                else -> throw NullPointerException()
            }
        }
    }
}
