/*
 * Pager view holder for a native ad layout; it owns the ad object set on nativeAd and releases it
 * when disposed.
 */
package app.details.actions;

import app.databinding2.NativeAdUnifiedDetailBinding;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Holder that keeps the {@link NativeAd} shown in the pager.
 */
public final class NativeAdHolder extends BaseBindingHolder {

    /**
     * binding and dataBinding refer to the same binding object that was passed to the constructor.
     */
    public final NativeAdUnifiedDetailBinding binding;
    public final NativeAdUnifiedDetailBinding dataBinding;
    public NativeAd nativeAd;

    public NativeAdHolder(NativeAdUnifiedDetailBinding dataBinding) {
        super(dataBinding);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
        this.binding = dataBinding;
        this.dataBinding = dataBinding;
    }

    @Override
    public void dispose() {
        super.dispose();
        // The ad is destroyed after the base dispose and then cleared, so a second dispose does
        // nothing to it.
        NativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        this.nativeAd = null;
    }
}
