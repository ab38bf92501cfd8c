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
        val firstVisibleItem = j1()
        val lastVisibleItem = l1()
        var scroller: LinearSmoothScroller? = LinearSmoothScroller(recyclerView.context)
        scroller!!.targetPosition = position
        startSmoothScroll(scroller)
    }

    // The positions above under their short names.
    private fun j1() = findFirstVisibleItemPosition()
    private fun l1() = findLastVisibleItemPosition()
}
