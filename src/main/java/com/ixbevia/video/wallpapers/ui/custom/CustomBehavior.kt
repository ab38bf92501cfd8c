/*
 * An app bar behavior that lets nested scrolling move the app bar only when the scrolling view is
 * not a RecyclerView, or when its adapter holds more items than the threshold. The decision is
 * made when a nested scroll starts and is kept in canScroll. It then also gates direct drags on
 * the app bar. Flings never reach the base behavior's handling.
 */
package com.ixbevia.video.wallpapers.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

/**
 * Prevents the nested scrolling interactions of app bar layout when the
 * recyclerView has not enough items
 */
class CustomBehavior : AppBarLayout.Behavior {
    private var canScroll = true
    private var itemThreshold = 10

    constructor() : super() {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        val adapter: RecyclerView.Adapter<*>? = (target as? RecyclerView)?.adapter
        // With the threshold of 10, an adapter of 10 items blocks scrolling and one of 11 allows
        // it. A RecyclerView with no adapter blocks it.
        canScroll = target !is RecyclerView || (adapter != null && adapter.itemCount > itemThreshold)
        return if (canScroll && super.onStartNestedScroll(
                parent,
                child,
                directTargetChild,
                target,
                nestedScrollAxes,
                type
            )
        ) true else false
    }

    override fun onNestedFling(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return false
    }

    override fun onTouchEvent(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        ev: MotionEvent
    ): Boolean {
        // canScroll keeps its value from the last onStartNestedScroll. A drag before any nested
        // scroll has started uses the initial true.
        return if (canScroll && super.onTouchEvent(parent, child, ev)) true else false
    }
}
