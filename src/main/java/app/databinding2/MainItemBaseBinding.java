/*
 * Holds the views of one list item and can inflate that item layout through the data-binding
 * library. The item is an animated card holding an image, favorite and live-photo markers, and a
 * more-button area. The card is exposed under two field names, and both are set from the same
 * argument.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.ui.custom.AnimCardView;

public abstract class MainItemBaseBinding extends ViewDataBinding {
  public final ImageView favoriteStatus;

  public final AppCompatImageView imageView;

  public final ImageView moreIcon;

  public final ConstraintLayout moreItemView;

  public final AnimCardView rootCard;

  /** The same card as rootCard, under the name the wallpaper adapter uses. */
  public final AnimCardView cardView;

  public final ImageView statusLivePhotoView;

  /**
   * The card comes first among the arguments but is assigned to two fields, so changing the type
   * of either field means changing both.
   */
  public MainItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimCardView rootCard, ImageView favoriteStatus, AppCompatImageView imageView,
      ImageView moreIcon, ConstraintLayout moreItemView, ImageView statusLivePhotoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteStatus = favoriteStatus;
    this.imageView = imageView;
    this.moreIcon = moreIcon;
    this.moreItemView = moreItemView;
    this.rootCard = rootCard;
    this.cardView = rootCard;
    this.statusLivePhotoView = statusLivePhotoView;
  }

  /**
   * Inflates the item layout with the library's default binding component. The library creates the
   * binding class it has for that layout, and attachToRoot decides whether the new view is added
   * to root.
   */
  public static MainItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_main_recycler_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
