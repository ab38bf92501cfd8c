/*
 * Pages through wallpapers on the detail screen and inserts a native ad page after every
 * adInterval - 1 wallpapers, unless skipNativeAds is set. getItem, getItemOrNull and
 * toAdjustedPosition map between page positions and item indices, and getItemCount and getItemType
 * use the same interval. Binding a page loads a cropped preloader and a full image through Glide,
 * starts the video download through the downloadVideo callback, and sets the click and sound
 * listeners. playVideo then loads the current page's video into its holder with one shared
 * ExoPlayVideo, and it needs createViewHolder to have set context first.
 */
package app.details.actions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.format.DateFormat
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.live.video.core.ads.AdManager
import app.live.video.core.config.RemoteConfig
import app.live.video.core.databinding.ItemViewPagerDetailsBinding
import app.live.video.core.databinding.NativeAdUnifiedDetailBinding
import app.ui.gridadapter.PagerAdapterBase
import app.ui.gridadapter.PagerAdapterBase.PageViewHolder
import app.player.ExoPlayVideo
import app.live.video.core.util.AppContext
import jp.wasabeef.glide.transformations.CropTransformation
import com.ixbevia.video.wallpapers.R
import com.ixbevia.video.wallpapers.data.model.WallpaperModel
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.util.ViewUtils
import java.util.Calendar

class WallpaperPagerAdapter(var downloadVideo: (Int, WallpaperModel) -> Disposable?) : PagerAdapterBase<WallpaperModel, PageViewHolder>() {
    lateinit var context: Context
    @JvmField
    var videoPlayer: ExoPlayVideo? = null
    var hideAds = false
    lateinit var requestManager: RequestManager
    var videoPrepared = false
    @JvmField
    var loading = false

    /**
     * This is the page period: with 8, positions 7, 15, 23 and so on are ad pages, so seven
     * wallpapers come before each ad.
     */
    var adInterval = 8
    
    init {
        val interval = RemoteConfig.config.nativeAdCountDetail.toInt()
        // Only values above 1 are taken, which keeps adInterval - 1 in getItemCount and
        // toAdjustedPosition from being zero.
        if (interval > 1) {
            adInterval = interval
        }
    }
    val disposables = CompositeDisposable()
    // true when native ads are not shown between the pages
    var skipNativeAds = !RemoteConfig.config.supportNativeDetail
    var baseHeight = ViewUtils.dpToPx(116f)
    /**
     * The card box is the base height by 1.78 times that; onBindViewHolder shrinks one side of
     * this box to match the screen's aspect ratio.
     */
    var cardHeight = (baseHeight * 1.78f).toInt()
    /**
     * Holds the time shown on the previews. Only refreshTime moves it forward, so until then it
     * shows the time the adapter was created.
     */
    val mTime = Calendar.getInstance()
    val dateFormat = "E, dd MMM"
    val fullDateFormat = "EEEE, dd MMM"
    @JvmField
    var autoPlay = true
    var itemWidth = AppContext.screenWidth
    var itemHeight = AppContext.screenHeight

    /**
     * Returns null for ad pages, positions past the end and still images. Local items play their
     * own url; other items play the full cached video, or pathCache if there is none.
     */
    fun getVideoUrl(): String? {
        val item = getItemOrNull(currentIndex) ?: return null
        if (!item.isVideo) return null
        return when {
            item.isFromLocalStorage -> item.url
            else -> item.pathCacheFullVideo ?: item.pathCache
        }
    }

    /**
     * Every broadcast received refreshes the clock text on each active preview page.
     */
    val timeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshTime()
        }
    }

    /**
     * Calls run one at a time and share one player. Without force, a call returns while
     * videoPrepared is true; every call that goes past that check clears it.
     */
    @Synchronized
    fun playVideo(force: Boolean = false) {
        if (videoPrepared && !force) {
            return
        }
        videoPrepared = false
        // context is first set in createViewHolder, so nothing plays before a page has been
        // created.
        if (!this::context.isInitialized) {
            return
        }

        // The player is created once and kept in videoPlayer, so later calls reuse it along with
        // its listener.
        val player = this.videoPlayer ?: ExoPlayVideo(context).also {
            val playerListener = object : ExoPlayVideo.PlayerListener {
                override fun onReady(playWhenReady: Boolean) {

                }

                override fun onStart() {

                }

                override fun onEnded() {

                }

                override fun onError() {
                }

                override fun onBuffering() {

                }

                override fun onFirstFrame() {
                    // Ignores a first frame whose path is no longer the current page's video, for
                    // example after a swipe, so the new page's progress bar stays until its own
                    // video shows.
                    if (videoPlayer?.currentPath != getVideoUrl()) {
                        return
                    }
                    getVideoHolder(currentIndex)?.let { holder ->
            
                        holder.itemView.parent?.let { it as? View }?.performHapticFeedback(
                            HapticFeedbackConstants.LONG_PRESS,
                            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                        ViewUtils.setGone(holder.dataBinding.progressBar, true)
                    }
                }
            }

            if (!it.listeners.contains(playerListener)) {
                it.listeners.add(playerListener)
            }
            videoPlayer = it
        }

        val videoUrl = getVideoUrl()
        val holder: PreviewViewHolder? = getVideoHolder(currentIndex)
        // When there is nothing to play, such as on an ad page or a still image, the player is
        // taken out of its container.
        if (videoUrl == null || holder == null) {
            player.removeFromParent(true)
            return
        }

        // This is not null here, because a non-null videoUrl means getVideoUrl found the item.
        val model = getItemOrNull(currentIndex)!!
        val isLiveVideo = model.isFromLocalStorage
        player.loadUrl(holder.dataBinding.containerVideo, videoUrl, isLiveVideo)
        if (model.isContainSound || isLiveVideo) {
            // Only the ic_sound icon unmutes; any other icon plays at volume 0.
            player.volume = if (model.soundIcon == R.drawable.ic_sound) 1f else 0f
        }
    }

    fun updateDateText(holder: PreviewViewHolder) {
        val hour = DateFormat.format(AppContext.hourFormat, mTime)
        val date = DateFormat.format(dateFormat, mTime)
        val fullDate = DateFormat.format(fullDateFormat, mTime)

        holder.itemView.findViewById<TextView>(R.id.previewHour)?.text = hour
        holder.itemView.findViewById<TextView>(R.id.previewDate)?.text = date
        holder.itemView.findViewById<TextView>(R.id.previewDateTime)?.text = fullDate
    }

    fun setItemsVisible(visible: Boolean, animated: Boolean) {
        val alpha = if (visible) 1f else 0f
        // When animated, the current page's preview starts at the opposite alpha and fades to the
        // target over 200 ms; the other previews just switch between gone and shown.
        val videoHolderPreview: View? = if (animated) getVideoHolder(currentIndex)?.previewView else null
        videoHolderPreview?.alpha = 1 - alpha

        for (holder in getActiveViews()) {
            if (holder is PreviewViewHolder) {
                holder.previewView?.let {
                    ViewUtils.setGone(it, !visible)
                }
               
            }
        }
        videoHolderPreview?.animate()?.alpha(alpha)?.setDuration(200)?.start()
       
    }

    
    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        // Preview pages bind the wallpaper and ad pages load a native ad; any other holder is left
        // unbound.
        val holder = holder as BaseBindingHolder
        if (holder is PreviewViewHolder) {
            val item = getItem(position)
            holder.dataBinding.progressBar.animate().setDuration(200).alpha(1f).start()
            val imageView = holder.dataBinding.imageView
            val progressVisibilityTask = ProgressVisibilityTask(item, holder)
            val cropType = CropTransformation.CropType.CENTER
            val thumbUrl = item.toUrl()
            // The preloader is passed as the Glide thumbnail and shows while the full image loads;
            // for videos it is loaded without a transform.
            val imagePreloader = if (!item.isVideo) {
                // fit the crop box to the screen's aspect ratio
                val ratio = itemHeight.toFloat() / itemWidth
                var cWidth = baseHeight
                var cHeight = cardHeight
                // Worked example: a baseHeight of 100 gives a 100 by 178 box. With a screen ratio
                // of 2.0, 178 / 100 is below 2.0, so the width becomes 178 / 2.0 = 89.
                when {
                    cHeight / cWidth.toFloat() > ratio -> {
                        cHeight = (cWidth * ratio).toInt()
                    }
                    else -> {
                        cWidth = (cHeight / ratio).toInt()
                    }
                }

                requestManager
                        .load(thumbUrl)
                        .error(requestManager.load(item.getUrlFailMin(thumbUrl)))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(RequestOptions().transform(CropTransformation(cWidth, cHeight, cropType)))
            } else {
                requestManager
                        .load(thumbUrl)
                        .error(requestManager.load(item.getUrlFailMin(thumbUrl)))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .dontTransform()
            }

            // The full image is sized to the page: videos are loaded at itemWidth by itemHeight
            // and stills are center-cropped to it. On failure it falls back to getUrlFailThumb.
            requestManager
                    .load(item.toUrl(false, false))
                    .error(requestManager.load(item.getUrlFailThumb(item.toUrl(false, false))))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(
                            when {
                  
                                item.isVideo -> RequestOptions().override(itemWidth, itemHeight)
                  
                                else -> RequestOptions().transform(CropTransformation(itemWidth, itemHeight, cropType))
                            }
                    )
                    .thumbnail(imagePreloader)
                    .listener(progressVisibilityTask)
                    .into(imageView)

            if (item.isVideo) {
                if (item.isContainSound || item.isFromLocalStorage) {
                    holder.dataBinding.ivIconSound.setImageResource(item.soundIcon)
                    // The margin is the status bar height in px divided by density, plus 76; for
                    // example, 72 px at density 3 gives 100.
                    ViewUtils.setMargins(holder.dataBinding.ivIconSound, AppContext.statusBarHeight / AppContext.displayMetrics.density + 76f)
                }
                // The previous download is disposed first, so a rebound holder does not keep two
                // downloads running.
                holder.disposable?.dispose()
                holder.disposable = downloadVideo(position, item)
            }

            holder.itemView.setOnClickListener(ItemClickListener(this, position, item))
            holder.dataBinding.ivIconSound.setOnClickListener(SoundToggleListener(this, item))
            holder.showPreview(autoPlay, !loading)
            updateDateText(holder)
        } else if (holder is NativeAdHolder) {
            // The subscription is also added to disposables, so it can be disposed together with
            // the adapter's other subscriptions.
            holder.disposable = AdManager.loadNativeAd(true)
                    .subscribe(NativeAdBinder<Any>(holder), IgnoreErrorConsumer.INSTANCE)
                    .also { disposables.add(it) }
        }
    }
    
    /**
     * Stops the holder's subscriptions, hides the sound icon and clears the Glide load, so a
     * reused view shows no old image.
     */
    override fun onViewRecycled(holder: PageViewHolder) {
        val holder = holder as BaseBindingHolder
        try {
            holder.dispose()
            if (holder is PreviewViewHolder) {
                ViewUtils.setGone(holder.dataBinding.ivIconSound, true)
                requestManager.clear(holder.dataBinding.imageView)
            }
        } catch (e: Exception) {
            // a failed cleanup must not break recycling
        }
    }

    override fun createViewHolder(container: ViewGroup, viewType: Int): PageViewHolder {
        // Stores the context that playVideo needs. viewType 1 is a wallpaper page and anything
        // else is an ad page, matching getItemType.
        context = container.context
        return when (viewType) {
            1 -> PreviewViewHolder(ItemViewPagerDetailsBinding.inflate(LayoutInflater.from(container.context)))
            else -> NativeAdHolder(NativeAdUnifiedDetailBinding.inflate(LayoutInflater.from(container.context)))
        }
    }

    /**
     * Maps a page position to an item index by subtracting the ad pages before it: position 16
     * with interval 8 gives 16 - 2 = 14. Unlike getItemOrNull, it does not check for ad pages or
     * for the end of the list.
     */
    fun getItem(position: Int): WallpaperModel {
        // skip the ad pages that come before this position
        val finalPosition = when {
            skipNativeAds -> position
            else -> position - position / adInterval
        }
        return items[finalPosition]
    }

    fun getItemOrNull(position: Int): WallpaperModel? {
        // Ad pages, such as position 7 with interval 8, have no item.
        if (!skipNativeAds && (position + 1) % adInterval == 0) {
            return null
        }
        val finalPosition = when {
            skipNativeAds -> position
            else -> position - position / adInterval
        }
        // Positions past the last item give null.
        if (finalPosition >= super.getItemCount()) {
            return null
        }
        return items[finalPosition]
    }

    /**
     * Returns null when the page is not active or is an ad page.
     */
    fun getVideoHolder(position: Int) = activeViews.get(position) as? PreviewViewHolder
    fun refreshTime() {
        mTime.timeInMillis = System.currentTimeMillis()
        getActiveViews().forEach {
            if (it is PreviewViewHolder) {
                updateDateText(it)
            }
        }
    }

    override fun isEnabled() = hideAds

    override fun getItemCount(): Int {
        val itemCount = super.getItemCount()
        if (skipNativeAds) {
            return itemCount
        }
        // Adds one ad page per adInterval - 1 items: 14 items with interval 8 give 14 + 2 = 16
        // pages, and the last one is an ad.
        return itemCount + itemCount / (adInterval - 1)
    }

    override fun getItemType(position: Int) = when {
        skipNativeAds -> 1
        (position + 1) % adInterval == 0 -> 2
        else -> 1
    }

    /**
     * This is the inverse of getItem: item index 7 with interval 8 maps to page 7 + 7 / 7 = 8,
     * just past the first ad.
     */
    fun toAdjustedPosition(position: Int) = if (skipNativeAds) position else position + position / (adInterval - 1)

    override fun bindViewHolder(holder: PageViewHolder, position: Int) = onBindViewHolder(holder, position)

    /** The pages: the items and the ad pages between them. */
    override fun getCount() = getItemCount()

    // The forms the view model uses.
    val player get() = videoPlayer
    val compositeDisposable get() = disposables
    val currentPos get() = currentIndex
    fun getHolders(): List<PageViewHolder> = getActiveViews()

    /** Plays the current page's video again, from its newest file. */
    fun refreshCurrent() = playVideo(true)

    /** The page shown first. */
    fun setStartPosition(position: Int) {
        // Only sets currentIndex, which getVideoUrl and playVideo read; nothing is rebound or
        // played here.
        currentIndex = position
    }
}
