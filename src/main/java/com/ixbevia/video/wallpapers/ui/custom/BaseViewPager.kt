/*
 * A view pager whose page scrolls always run for a fixed duration. It does this by swapping the
 * pager's private scroller, through reflection, for one that ignores any requested duration. A
 * touched flag can switch off all touch handling.
 */
package com.ixbevia.video.wallpapers.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

open class BaseViewPager : ViewPager {
    /**
     * Read only once, in initScroller during construction, because the scroller receives a copy of
     * the value. Changing it later has no effect on the timing.
     */
    var scrollDuration = 1000 //ms
    /**
     * When false, the pager neither intercepts nor consumes touches, so swiping does nothing.
     */
    var touched = true

    constructor(context: Context) : super(context) {
        initScroller()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initScroller()
    }

    private fun initScroller() {
        // If the field lookup or assignment fails, the exception is only printed and the pager
        // keeps its default scroller and timing.
        try {
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            field.set(this, DurationScroller(context, scrollDuration))
        } catch (e: Exception) {
            print(BaseViewPager::class.java.name + e.toString())
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (!touched) false else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (!touched) false else super.onTouchEvent(ev)
    }

    internal class DurationScroller(
        context: Context,
        @JvmField
        var duration: Int,
        interpolator: Interpolator = DecelerateInterpolator()
    ) : Scroller(
        context, interpolator
    ) {
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
            super.startScroll(startX, startY, dx, dy, duration)
        }

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, requestedDuration: Int) {
            // The pager's own duration is replaced by the fixed one as well.
            super.startScroll(startX, startY, dx, dy, duration)
        }
    }
}
