package com.ixbevia.video.wallpapers.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView

import androidx.viewpager.widget.ViewPager

import app.player.TabBar

import app.util.ViewUtils

class TabBarLayout(context: Context, attrs: AttributeSet?) :
    HorizontalScrollView(context, attrs, 0) {
    private lateinit var tabBarView: TabBar
    private val scrollOffset = 30f.dpToPx()

    init {
        setup(context)
    }

    fun setTabBackgroundColor(color: Int) {
        tabBarView.setTabBackgroundColor(color)
    }

    /**
     * This runs from init, so tabBarView is set before setTabBackgroundColor or setupWithViewPager
     * can use it.
     */
    fun setup(context: Context) {
        tabBarView = TabBar(context)
        addView(
            tabBarView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        tabBarView.setPositionDidSelect { tab, _ ->
            // Bring the tab's right edge into view when it would end near or past the visible width
            val rightpos = tab.x + tab.width
            val width = this@TabBarLayout.width
            // Example: tab.x 300, tab.width 80, view width 360, scrollOffset 30 gives 380 > 330,
            // so it scrolls to 380 - 360 + 30 = 50. With tab.x 100 it scrolls to 100.
            if (rightpos > width - scrollOffset) {
                this@TabBarLayout.smoothScrollTo((rightpos - width + scrollOffset).toInt(), 0)
            } else {
                this@TabBarLayout.smoothScrollTo(tab.x.toInt(), 0)
            }
        }
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        tabBarView.setupWithViewPager(viewPager)
    }

    private fun Float.dpToPx() = ViewUtils.dpToPx(this)
}
