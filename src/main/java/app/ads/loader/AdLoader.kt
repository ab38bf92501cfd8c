/*
 * Loads Google Mobile Ads native and rewarded ads for the screens. Native ads are requested per
 * kind, grid or detail, through an Rx Single. load and showAd fetch one ahead into a two-slot
 * cache that loadAd empties first, so the next ad of that kind needs no wait. Rewarded ads go
 * through one shared listener: showRewardAd asks the screen, which later calls showRewardedAd, and
 * the reward comes back through onRewardEarned.
 */
package app.ads.loader

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.ixbevia.video.wallpapers.App
import io.reactivex.Single
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/** The app's ads. */
object AdLoader {
  /** The native ad units of the grid and of the detail pager. */
  const val NATIVE_UNIT = "native"
  const val NATIVE_DETAIL_UNIT = "native_detail"

  /** Native ads loaded ahead by [load], by kind (detail or grid), handed to the next [loadAd]. */
  private val preloaded = HashMap<Boolean, NativeAd>()

  /** Loads a native ad ahead after [placement]'s action, so the next ad of its kind shows at once. */
  @JvmStatic
  fun load(detail: Boolean, placement: String) {
    // put returns the ad it displaced, which is destroyed, so a newer preload replaces an older
    // one; load errors are dropped.
    request(detail).subscribe({ ad -> synchronized(preloaded) { preloaded.put(detail, ad) }?.destroy() }, {})
  }

  /** The ad shown after [placement]'s action: the stand-in has no full-screen ads, so one is loaded ahead. */
  @JvmStatic
  fun showAd(detail: Boolean, placement: String) = load(detail, placement)

  /** A native ad of the grid, or of the detail pager where [detail]; it is destroyed if nobody takes it. */
  @JvmStatic
  fun loadAd(detail: Boolean): Single<NativeAd> =
      synchronized(preloaded) { preloaded.remove(detail) }?.let { Single.just(it) } ?: request(detail)

  private fun request(detail: Boolean): Single<NativeAd> = Single.create { emitter ->
    com.google.android.gms.ads.AdLoader.Builder(App.getContext(), if (detail) NATIVE_DETAIL_UNIT else NATIVE_UNIT)
        .forNativeAd { ad -> if (emitter.isDisposed) ad.destroy() else emitter.onSuccess(ad) }
        .build()
        .loadAd(AdRequest.Builder().build())
  }

  @JvmStatic
  fun loadNativeAd(detail: Boolean): Single<NativeAd> = loadAd(detail)

  /** The rewarded ad unit. */
  const val REWARDED_UNIT = "rewarded"

  /** The screen that asks for rewarded ads and takes their rewards. */
  interface RewardListener {
    /** A rewarded ad is asked for [placement]; [explain]: first say what it gives. */
    fun onRewardRequested(explain: Boolean, placement: String)

    /** The user watched the ad of [placement] to its reward. */
    fun onRewardEarned(placement: String)
  }

  /**
   * One listener for the whole process: the screen that set it last receives requests and rewards,
   * and while it is null both are dropped.
   */
  @JvmField
  var rewardListener: RewardListener? = null

  /** Asks the screen on show for a rewarded ad; nothing without one. */
  @JvmStatic
  fun showRewardAd(explain: Boolean, placement: String) {
    rewardListener?.onRewardRequested(explain, placement)
  }

  /** Loads a rewarded ad and shows it over [activity]; its reward goes to the listener with [placement]. */
  fun showRewardedAd(activity: Activity, placement: String) {
    RewardedAd.load(activity, REWARDED_UNIT, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
      override fun onAdLoaded(ad: RewardedAd) {
        // The callback runs when the user earns the reward, not when the ad closes.
        ad.show(activity) { rewardListener?.onRewardEarned(placement) }
      }
    })
  }
}
