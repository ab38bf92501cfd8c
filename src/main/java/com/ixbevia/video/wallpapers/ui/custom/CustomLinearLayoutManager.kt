package com.ixbevia.video.wallpapers.ui.custom

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import t.v.d.o

class CustomLinearLayoutManager protected constructor() : LinearLayoutManager(
    0, false
) {
    override fun U0(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val firstVisibleItem = j1()
        val lastVisibleItem = l1()
        // the scroller is never created, so this throws a NullPointerException
        var scroller: o? = null
        scroller!!.targetPosition = position
    }
}
