/*
 * Fills a native ad view from a loaded NativeAd when used as an RxJava Consumer. The holder's
 * binding supplies the asset views, and each optional asset is shown or hidden depending on
 * whether the ad provides it. Registering the ad with the view comes last, after every asset view
 * is set.
 */
package app.details.actions

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import io.reactivex.functions.Consumer
import app.util.ViewUtils

class NativeAdBinder<T>(private val holder: BaseBindingHolder) : Consumer<Any> {

    override fun accept(t: Any?) {
        // Both casts throw ClassCastException if the emitted item is not a NativeAd or the holder
        // is not a NativeAdHolder; the ad is then kept on the holder.
        val nativeAd = t as NativeAd
        val holder = holder as NativeAdHolder
        holder.nativeAd = nativeAd

        // Asset views must be registered on the NativeAdView before the steps below, since each
        // later step reads them back from adView to cast and fill them.
        val adView: NativeAdView = holder.dataBinding.nativeAdView

        // Set the media view.
        adView.mediaView = holder.dataBinding.mediaView

        // Set other ad assets.
        adView.headlineView = holder.dataBinding.headlineView
        adView.callToActionView = holder.dataBinding.callToActionView
        adView.iconView = holder.dataBinding.iconView

        (adView.headlineView as TextView).text = nativeAd.headline

        adView.starRatingView = holder.dataBinding.starRatingView
        adView.advertiserView = holder.dataBinding.advertiserView

        // Hide the optional assets the ad doesn't provide.
        if (nativeAd.callToAction == null) {
            adView.callToActionView.visibility = View.GONE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon.drawable)
            adView.iconView.visibility = View.VISIBLE
        }


        // starRating is nullable, so this check guards the !! conversion to Float for the
        // RatingBar.
        if (nativeAd.starRating == null) {
            adView.starRatingView.visibility = View.GONE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView.visibility = View.VISIBLE
        }

        // setInvisible is passed true exactly when no advertiser is given, yet the text is still
        // assigned, which may be null.
        ViewUtils.setInvisible(adView.advertiserView, nativeAd.advertiser == null)
        (adView.advertiserView as TextView).text = nativeAd.advertiser


        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)
    }
}
