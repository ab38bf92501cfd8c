package com.ixbevia.video.wallpapers.ui.custom

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller

class CustomLinearLayoutManager protected constructor(context: Context?) : LinearLayoutManager(
    context, 0, false
) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val firstVisibleItem = findFirstVisibleItemPosition()
        val lastVisibleItem = findLastVisibleItemPosition()
        var scroller: LinearSmoothScroller? = LinearSmoothScroller(recyclerView.context)
        scroller!!.targetPosition = position
        startSmoothScroll(scroller)
    }
}
