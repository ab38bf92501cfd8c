/*
 * Gives typed, final access to a card, a frame, two image views and a progress bar of one pager
 * item layout, each set once by the constructor from views a subclass has already found. The
 * static inflate() builds a binding for that layout directly, and the library decides which
 * concrete binding it returns.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ixbevia.video.wallpapers.R;

import androidx.databinding.DataBindingUtil;

public abstract class AbstractDetailPagerItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;
  @NonNull
  public final FrameLayout frameLayout;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final ImageView fullImageView;
  @NonNull
  public final ProgressBar progressBar;

  /** The same views as frameLayout and fullImageView, under the names the pager adapter uses. */
  @NonNull
  public final FrameLayout containerVideo;
  @NonNull
  public final ImageView ivIconSound;


  /**
   * Stores every argument under its own name, and the frame and full image again under their
   * second names, so the seven fields hold at most five distinct views.
   */
  public AbstractDetailPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, FrameLayout frameLayout, ImageView imageView, ImageView fullImageView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.fullImageView = fullImageView;
    this.progressBar = progressBar;
    this.containerVideo = frameLayout;
    this.ivIconSound = fullImageView;
  }

  @NonNull
  public static AbstractDetailPagerItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // There is no parent and attach is false, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_view_pager_details, null, false, DataBindingUtil.getDefaultComponent());
  }

}
