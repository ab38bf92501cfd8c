/*
 * A horizontal LinearLayout of TextView tabs built from a ViewPager's adapter, with the selection
 * background drawn behind the children at offsetX/offsetY. select marks the tab, then either jumps
 * the offsets or starts an animator whose TabSlideUpdateListener moves them each frame. onLayout
 * snaps the offsets to the selected tab whenever no slide is running.
 */
package app.player

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.util.ViewUtils

/**
 * One text tab per page of a ViewPager, the selected one on a rounded background that slides
 * from tab to tab. A tab click turns the pager; a page change selects its tab.
 */
class TabBar(context: Context) : LinearLayout(context) {
    /** Where the background stood when a slide started. */
    class Params(val startX: Float, val startY: Float)

    /**
     * Top-left of the background in TabBar coordinates; public so that TabSlideUpdateListener can
     * write it each frame.
     */
    var offsetX = 0f
    var offsetY = 0f
    /**
     * -1 means nothing is selected, and dispatchDraw then draws no background.
     */
    var selectedPosition = -1
        private set
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFFF4081") }
    /**
     * Selected tabs are white and the rest translucent white, driven by each tab's isSelected.
     */
    private val textColors = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
        intArrayOf(Color.WHITE, Color.parseColor("#B3FFFFFF"))
    )
    private var positionDidSelect: ((View, Int) -> Unit)? = null
    /**
     * Kept so a new selection can cancel a slide that is still writing offsets.
     */
    private var animator: ValueAnimator? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setTabBackgroundColor(color: Int) {
        paint.color = color
        invalidate()
    }

    /** Called with the tab and its position each time a tab is selected. */
    fun setPositionDidSelect(listener: (View, Int) -> Unit) {
        positionDidSelect = listener
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        removeAllViews()
        val adapter = viewPager.adapter
        val padding = ViewUtils.dpToPx(16f)
        // A null adapter builds no tabs, and the select call below then returns at once.
        for (i in 0 until (adapter?.count ?: 0)) {
            val tab = TextView(context).apply {
                text = adapter?.getPageTitle(i)
                gravity = Gravity.CENTER
                setPadding(padding, 0, padding, 0)
                setTextColor(this@TabBar.textColors)
                // Changing the page fires onPageSelected, which selects this tab with a slide.
                setOnClickListener { viewPager.currentItem = i }
            }
            addView(tab, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position, true)
        })
        // Unanimated, since fresh tabs have no width yet; onLayout later moves the offsets onto
        // the laid-out tab.
        select(viewPager.currentItem, false)
    }

    /** Marks the tab selected and moves the background to it, sliding when animated. */
    fun select(position: Int, animated: Boolean) {
        if (position !in 0 until childCount) return
        val tab = getChildAt(position)
        for (i in 0 until childCount) getChildAt(i).isSelected = i == position
        selectedPosition = position
        animator?.cancel()
        // A tab not yet laid out has width 0, so the background jumps instead of sliding.
        if (animated && tab.width > 0) {
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 200L
                // Deltas run from the current offsets: offsetX 0 and tab.x 120 give deltaX 120, so
                // halfway through the slide the background sits at 60.
                addUpdateListener(TabSlideUpdateListener(this@TabBar, Params(offsetX, offsetY), tab.x - offsetX, tab.y - offsetY))
                start()
            }
        } else {
            offsetX = tab.x
            offsetY = tab.y
            invalidate()
        }
        positionDidSelect?.invoke(tab, position)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // A running slide owns the offsets; otherwise the background follows the selected tab
        // wherever layout moved it.
        if (selectedPosition in 0 until childCount && animator?.isRunning != true) {
            offsetX = getChildAt(selectedPosition).x
            offsetY = getChildAt(selectedPosition).y
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (selectedPosition in 0 until childCount) {
            val tab = getChildAt(selectedPosition)
            // A radius of half the height rounds the ends into a pill.
            val radius = tab.height / 2f
            canvas.drawRoundRect(offsetX, offsetY, offsetX + tab.width, offsetY + tab.height, radius, radius, paint)
        }
        // Children are drawn after the background, so the tab text sits on top.
        super.dispatchDraw(canvas)
    }
}
