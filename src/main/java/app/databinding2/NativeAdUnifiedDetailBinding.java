/*
 * Binds the detail pager's native ad layout to its root and six asset views. The root is the
 * NativeAdView itself. The views are mapped in one tree walk, and one empty binding pass is
 * scheduled.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixbevia.video.wallpapers.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Binding of native_ad_unified_detail, a native ad page of the detail pager: the ad frame and its asset views.
 */
public class NativeAdUnifiedDetailBinding extends ViewDataBinding {
  public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
  static {
    // Slots 1 to 6 hold the assets; no frame wraps the ad view here, so slot 0 is the
    // NativeAdView.
    VIEW_INDEXES.put(R.id.mediaView, 1);
    VIEW_INDEXES.put(R.id.iconView, 2);
    VIEW_INDEXES.put(R.id.headlineView, 3);
    VIEW_INDEXES.put(R.id.advertiserView, 4);
    VIEW_INDEXES.put(R.id.starRatingView, 5);
    VIEW_INDEXES.put(R.id.callToActionView, 6);
  }

  public final NativeAdView nativeAdView;
  public final MediaView mediaView;
  public final ImageView iconView;
  public final TextView headlineView;
  public final TextView advertiserView;
  public final RatingBar starRatingView;
  public final Button callToActionView;

  public long dirtyFlags = -1;

  public NativeAdUnifiedDetailBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, VIEW_INDEXES));
  }

  private NativeAdUnifiedDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.nativeAdView = (NativeAdView) bindings[0];
    this.mediaView = (MediaView) bindings[1];
    this.iconView = (ImageView) bindings[2];
    this.headlineView = (TextView) bindings[3];
    this.advertiserView = (TextView) bindings[4];
    this.starRatingView = (RatingBar) bindings[5];
    this.callToActionView = (Button) bindings[6];
    // Drops the layout marker tag from the root now that mapping is done; the keyed tag below is
    // what DataBindingUtil reads back.
    this.nativeAdView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Always inflates with no parent and detached, so the root gets no layout params from a
   * container and the caller must add it.
   */
  public static NativeAdUnifiedDetailBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.native_ad_unified_detail, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * There are no expressions to evaluate, so the pass only clears the pending flag.
   */
  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  /**
   * Returns false because no observable field is registered; localFieldCount is 0.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
