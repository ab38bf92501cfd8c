/*
 * A horizontal, non-reversed linear layout manager whose smooth scroll animates straight to the
 * target with a default LinearSmoothScroller. Unlike the grid manager, it does no jump first.
 */
package com.ixbevia.video.wallpapers.ui.custom

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller

// LinearLayoutManager does not use the context it is given.
class CustomLinearLayoutManager protected constructor() : LinearLayoutManager(
    null,
    0, false
) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val firstVisibleItem = findFirstVisibleItemPosition()
        val lastVisibleItem = findLastVisibleItemPosition()
        var scroller: LinearSmoothScroller? = LinearSmoothScroller(recyclerView.context)
        scroller!!.targetPosition = position
        startSmoothScroll(scroller)
    }
}
