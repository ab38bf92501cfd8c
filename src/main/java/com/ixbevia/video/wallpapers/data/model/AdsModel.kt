/*
 * Pairs a loaded native ad with its load time and a bind counter that callers update.
 */
package com.ixbevia.video.wallpapers.data.model

import com.google.android.gms.ads.nativead.NativeAd

/** A native ad shown in the grid, loaded at [loadedAt]; [count] is how often it has been bound since. */
class AdsModel(val ads: NativeAd, val loadedAt: Long) {
    var count = 0
}
