/*
 * Binds a Google Mobile Ads NativeAd into the holder's layout. Each asset view from the binding is
 * first registered on the NativeAdView. Text, icon and rating are then filled in, and a view is
 * hidden when its asset is null. The ad is attached with setNativeAd, and the media view's minimum
 * height is set by whether the ad has video.
 */
package app.ads.nativead

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.databinding2.NativeAdUnifiedBinding as NativeAdBinding
import app.ui.gridadapter.BindingListAdapter.BindingViewHolder
import com.google.android.gms.ads.nativead.NativeAd
import app.util.ViewUtils

class NativeAdBinder(adBinding: NativeAdBinding) :
    BindingViewHolder<NativeAd, NativeAdBinding>(adBinding) {

    /**
     * Public read-only access to the binding held by BindingViewHolder, so code outside the holder
     * can reach the ad layout.
     */
    val dataBinding: NativeAdBinding get() = binding

    override fun bind(data: NativeAd) {
        val adView = binding.nativeAdView

        // Registration comes before setNativeAd at the end of bind, so the ad view knows all six
        // asset views when the ad is attached.
        adView.mediaView = binding.adMedia
        adView.headlineView = binding.adHeadline
        adView.callToActionView = binding.adCallToAction
        adView.iconView = binding.adIcon
        adView.starRatingView = binding.adStarRating
        adView.advertiserView = binding.adAdvertiser

        (adView.headlineView as? TextView)?.text = data.headline

        // A missing call to action takes the view out of the layout through setGone. When the view
        // is shown again for a later ad, its text is replaced.
        if(data.callToAction == null){
            ViewUtils.setGone(adView.callToActionView, true)
        }else {
            ViewUtils.setGone(adView.callToActionView, false)
            (adView.callToActionView as Button).text = data.callToAction
        }

        // The icon drawable is set before the view is made visible, so a recycled holder never
        // shows the previous ad's icon.
        if(data.icon == null){
            ViewUtils.setGone(adView.iconView, true)
        }else{
            (adView.iconView as? ImageView)?.setImageDrawable(
                data.icon!!.drawable
            )
            ViewUtils.setGone(adView.iconView, false)
        }

        // The star rating is a Double, so 4.5 becomes 4.5f on the RatingBar. This block sets
        // visibility directly instead of going through ViewUtils.
        if (data.starRating == null) {
            adView.starRatingView!!.visibility = View.GONE
        } else {
            (adView.starRatingView as RatingBar).rating = data.starRating!!.toFloat()
            adView.starRatingView!!.visibility = View.VISIBLE
        }

        // The advertiser line uses setInvisible, not setGone like the other assets.
        if (data.advertiser == null) {
            ViewUtils.setInvisible(adView.advertiserView, true)
        } else {
            (adView.advertiserView as TextView).text = data.advertiser
            ViewUtils.setInvisible(adView.advertiserView, false)
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(data)

        // Video content gets a minimum height of 120, and any other media gets 100.
        // View.setMinimumHeight reads both values as pixels.
        binding.adMedia.minimumHeight = if(data.mediaContent.hasVideoContent()) 120 else 100
    }
}
