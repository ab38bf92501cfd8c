/*
 * A grid adapter base that sizes its cells from the RecyclerView and adds a loading footer for
 * paged data. Attaching stores a weak reference, reads the span count and installs a span lookup,
 * a one-shot layout listener and a scroll listener. The first layout computes cell size and items
 * per page. Scrolling near the end then sets loadingMore, inserts the footer slot and calls
 * loadMoreListener. appendItems, replaceItems and clearLoadingFooter end that state. loadingMore
 * and footerHidden together decide whether getItemCount includes the footer.
 */
package app.ui.gridadapter

import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixbevia.video.wallpapers.R
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.util.ViewUtils
import java.lang.ref.WeakReference
import kotlin.math.ceil

abstract class PagedGridAdapter<D> : BaseListAdapter<D>() {
    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    /**
     * The JvmName keeps this property's getter from clashing with the JVM signature of
     * getDataCount().
     */
    @get:JvmName("dataCountValue") val dataCount get() = getDataCount()

    /** The rows of data; a subclass that adds rows of its own (ads) counts them too. */
    open fun getDataCount(): Int = items.size

    /**
     * Assigned in onAttachedToRecyclerView; reading it earlier throws.
     */
    lateinit var gridLayoutManager: GridLayoutManager
        private set

    lateinit var requestManager: RequestManager

    /**
     * itemWidth, itemHeight and itemsPerPage stay 0 until the first layout pass.
     */
    var itemWidth = 0
    var itemHeight = 0
    var itemsPerPage = 0
    var firstVisiblePosition = 0
    var loadingMore = false
    var footerHidden = false
    var spacing = 0
    var loadMoreListener: OnLoadMoreListener? = null
    var dataCallback: ((List<D>) -> Unit)? = null

    /**
     * Lazy, so the options are built once on first access. If that happens before layout sets
     * itemWidth, they keep Int.MIN_VALUE, Glide's original-size value, even after the size is
     * known.
     */
    val requestOptions: RequestOptions by lazy {
        RequestOptions().apply {
            diskCacheStrategy(DiskCacheStrategy.NONE)
            centerCrop()
            if (itemWidth <= 0) {
                override(Int.MIN_VALUE, Int.MIN_VALUE)
            } else {
                override(itemWidth, itemHeight)
            }
        }
    }

    val recyclerView: RecyclerView?
        get() = recyclerViewRef?.get()

    val itemViewType = 100
    val loadingViewType = 300
    var spanCount = 1
    open
    /**
     * Multiplier from cell width to height: 1.78 makes each cell 1.78 times taller than wide.
     */
    var aspectRatio = 1.78f

    /**
     * Weak, so the adapter does not keep a detached RecyclerView alive.
     */
    protected var recyclerViewRef: WeakReference<RecyclerView>? = null

    private val layoutChangeListener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // The listener removes itself, so sizes are computed only on the first layout after
            // attaching.
            recyclerView!!.let {
                it.removeOnLayoutChangeListener(this)
                it.setPadding(spacing, it.paddingTop, 0, it.paddingBottom)

                // Share of the column spacing taken from each cell
                val totalSpace = spacing * (spanCount - 1) / spanCount
                // Example: width 1080, spanCount 3, spacing 30 gives totalSpace 20 and itemWidth
                // 340, so itemHeight is 605. With height 1920, ceil(3.17) is 4 rows, so
                // itemsPerPage is 12.
                itemWidth = it.width / spanCount - totalSpace
                itemHeight = (itemWidth * aspectRatio).toInt()
                itemsPerPage = ceil(it.height * 1.0 / itemHeight).toInt() * spanCount
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Item cells take one span; the footer and any other view type fill the whole row.
     */
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int =
            when (getItemViewType(position)) {
                itemViewType -> 1
                loadingViewType -> spanCount
                else -> spanCount
            }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val pos = gridLayoutManager.findLastVisibleItemPosition()
            if (pos == RecyclerView.NO_POSITION) return
            // The last visible position is stored in firstVisiblePosition.
            firstVisiblePosition = pos
            // Only downward scrolls request more. With itemsPerPage 12, the request starts once
            // fewer than 6 items lie past the last visible position.
            if (dy > 0 && !footerHidden) {
                val remainItemCount = dataCount - pos
                if (remainItemCount < itemsPerPage / 2) {
                    if (!loadingMore) {
                        loadingMore = true
                        // With loadingMore now true, itemCount should be dataCount plus the
                        // footer. If it is not, the flag is reset and no page is requested.
                        if (dataCount == itemCount - 1) {
                            // The footer is inserted at position dataCount, just past the last
                            // data row, before the listener is asked for more.
                            notifyItemRangeInserted(dataCount, 1)
                            loadMoreListener?.onLoadMore()
                        } else {
                            loadingMore = false
                        }
                    }
                }
            }
            this@PagedGridAdapter.onScrolled(recyclerView, pos, dy)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            this@PagedGridAdapter.onScrollStateChanged(recyclerView, newState)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerViewRef = WeakReference(recyclerView)
        // The layout manager must be a GridLayoutManager, or this cast throws.
        gridLayoutManager = recyclerView.layoutManager as GridLayoutManager
        spanCount = gridLayoutManager.spanCount
        gridLayoutManager.spanSizeLookup = spanSizeLookup
        with(recyclerView) {
            // Removing first keeps a repeated attach from registering the layout listener twice.
            removeOnLayoutChangeListener(layoutChangeListener)
            addOnLayoutChangeListener(layoutChangeListener)
            addOnScrollListener(scrollListener)
            // A null animator turns off change animations.
            if (!shouldAnimateItems()) itemAnimator = null
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnLayoutChangeListener(layoutChangeListener)
        recyclerView.removeOnScrollListener(scrollListener)
    }

    /** Whether item changes are animated; a subclass that rebinds often turns it off. */
    open fun shouldAnimateItems(): Boolean = true

    protected open fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    }

    protected open fun onScrolled(recyclerView: RecyclerView, position: Int, dy: Int) {
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer gets no click listener and is never passed to bindItem.
        if (isEnabled && holder.itemViewType != loadingViewType) {
            // The listener is replaced on every bind, so the click carries the current position.
            // The loading footer gets none: it has no item.
            holder.itemView.setOnClickListener(ItemClickListener(this, holder, position))
        }
        if (holder.itemViewType != loadingViewType) {
            bindItem(holder, position)
        }
    }

    open
    fun replaceItems(data: List<D>) {
        // Clearing loadingMore drops the footer from the count; notifyDataSetChanged covers its
        // removal.
        loadingMore = false
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
        dataCallback?.let { it.invoke(data) }
    }

    fun appendItems(data: List<D>) {
        // Removing the footer first makes the inserted range start where the footer was. An empty
        // page still removes the footer and still calls dataCallback with an empty list.
        clearLoadingFooter()
        if (data.isNotEmpty()) {
            val positionStart = dataCount
            items.addAll(data)
            notifyItemRangeInserted(positionStart, data.size)
        }
        dataCallback?.let { it.invoke(data) }
    }

    /**
     * Disabling reads itemCount before hiding, and enabling reads it after showing, so both see
     * the count with the footer. Example: 20 rows with loadingMore true gives 21, so position 20
     * is removed or inserted. With loadingMore false nothing is notified.
     */
    fun setLoadMoreEnabled(enabled: Boolean) {
        if (footerHidden != !enabled) {
            if (!enabled) {
                val itemCount1 = itemCount
                footerHidden = !enabled
                if (dataCount == itemCount1 - 1) {
                    notifyItemRangeRemoved(dataCount, 1)
                }
            } else {
                footerHidden = !enabled
                val itemCount1 = itemCount
                if (dataCount == itemCount1 - 1) {
                    notifyItemRangeInserted(dataCount, 1)
                }
            }
        }
    }

    fun clearLoadingFooter() {
        if (loadingMore) {
            // Read before the flag is cleared so the count still includes the footer being
            // removed.
            val itemCount1 = itemCount
            loadingMore = false
            if (dataCount == itemCount1 - 1) {
                notifyItemRangeRemoved(dataCount, 1)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataCount + if (loadingMore && !footerHidden) 1 else 0
    }

    /**
     * Position dataCount exists only while the footer is counted, so only the footer gets
     * loadingViewType.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == dataCount && !footerHidden) loadingViewType else itemViewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            itemViewType -> {
                createItemViewHolder(parent, viewType).apply {
                    // Height is fixed to itemHeight when the holder is created. This assumes the
                    // inflated item view already has layout params.
                    itemView.layoutParams = itemView.layoutParams.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = itemHeight
                    }
                }
            }
            loadingViewType -> {
                // The footer is an 80 dp full-width frame holding a centred 44 dp progress bar.
                val view = FrameLayout(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(80.0f)
                    )
                }
                ProgressBar(
                    ContextThemeWrapper(parent.context, R.style.ProgressBarStyle),
                    null, 0
                ).apply {
                    view.addView(this, FrameLayout.LayoutParams(
                        ViewUtils.dpToPx(44.0f), ViewUtils.dpToPx(44.0f)
                    ).apply { this.gravity = Gravity.CENTER })
                }
                LoadingViewHolder(view)
            }
            else -> createItemViewHolder(parent, viewType)
        }
        return holder
    }

    abstract fun bindItem(holder: RecyclerView.ViewHolder, position: Int)

    abstract fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
