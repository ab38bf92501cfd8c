/*
 * A grid layout manager whose smooth scroll first jumps near a distant target and then animates
 * the rest. This keeps long scrolls to a short animated distance.
 */
package com.ixbevia.video.wallpapers.ui.custom

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller

class CustomGridLayoutManager(context: Context?, spanCount: Int, orientation: Int, reverseLayout: Boolean) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val firstVisibleItem = findFirstVisibleItemPosition()
        val lastVisibleItem = findLastVisibleItemPosition()
        // Two and a half times the visible range; first 10 and last 20 give 25.
        val items = (lastVisibleItem - firstVisibleItem) * 5 / 2
        // Infix ushr binds looser than +, so this is (first + last) shifted right by one. For
        // example, 10 and 20 give 15.
        val midPosition = firstVisibleItem + lastVisibleItem ushr 1
        // A target of 100 is 85 from 15, more than 25, so scrollToPosition gets 75 before the scroller is
        // started.
        if (Math.abs(midPosition - position) > items) scrollToPosition(if (position < midPosition) position + items else position - items)
        val scroller = LinearSmoothScroller(recyclerView.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
