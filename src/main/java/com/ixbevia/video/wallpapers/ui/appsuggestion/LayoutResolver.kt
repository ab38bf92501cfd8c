/*
 * Maps every item index to the same single item_more_app layout.
 */
package com.ixbevia.video.wallpapers.ui.appsuggestion

import com.ixbevia.video.wallpapers.R

object LayoutResolver : Function1<Int, Int> {
    override operator fun invoke(index: Int): Int = R.layout.item_more_app

}
