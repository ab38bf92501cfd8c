/*
 * Binds the grid's native ad layout to its root frame, the ad view and six asset views. inflate
 * builds the layout through the default binding component. The public constructor collects the
 * eight views in one tree walk; the private one casts each slot to its field and then schedules
 * one empty binding pass. No ad data is bound from here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
 * Binding of native_ad_unified, a native ad in the wallpaper grid: the ad frame and its asset views.
 */
public class NativeAdUnifiedBinding extends ViewDataBinding {
  /**
   * Indexes 1 to 7 follow the field order below; slot 0 is the root frame, matched by its layout
   * tag.
   */
  public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
  static {
    VIEW_INDEXES.put(R.id.nativeAdView, 1);
    VIEW_INDEXES.put(R.id.adMedia, 2);
    VIEW_INDEXES.put(R.id.adIcon, 3);
    VIEW_INDEXES.put(R.id.adHeadline, 4);
    VIEW_INDEXES.put(R.id.adAdvertiser, 5);
    VIEW_INDEXES.put(R.id.adStarRating, 6);
    VIEW_INDEXES.put(R.id.adCallToAction, 7);
  }

  public final FrameLayout rootView;
  public final NativeAdView nativeAdView;
  public final MediaView adMedia;
  public final ImageView adIcon;
  public final TextView adHeadline;
  public final TextView adAdvertiser;
  public final RatingBar adStarRating;
  public final Button adCallToAction;

  public long dirtyFlags = -1;

  public NativeAdUnifiedBinding(DataBindingComponent bindingComponent, View view) {
    // Eight slots: the root plus the seven ids above; a new id needs an index here, a larger count
    // and a cast below.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, VIEW_INDEXES));
  }

  private NativeAdUnifiedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootView = (FrameLayout) bindings[0];
    this.nativeAdView = (NativeAdView) bindings[1];
    this.adMedia = (MediaView) bindings[2];
    this.adIcon = (ImageView) bindings[3];
    this.adHeadline = (TextView) bindings[4];
    this.adAdvertiser = (TextView) bindings[5];
    this.adStarRating = (RatingBar) bindings[6];
    this.adCallToAction = (Button) bindings[7];
    this.rootView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Marks a pending pass, so hasPendingBindings answers true until the executeBindings that
    // requestRebind schedules clears the flag; the lock keeps that flag consistent across threads.
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * With attachToParent true the view is added to parent; either way, parent, if given, supplies
   * the layout params.
   */
  public static NativeAdUnifiedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.native_ad_unified, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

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

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
