/*
 * Holds the views of an entry for another app, plus the model shown in them. The views are an
 * icon, a name, a banner and an install button. moreApp is not set by the constructor and stays
 * null until assigned, and setMoreApp() is left for subclasses to implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixbevia.video.wallpapers.data.model.MoreAppModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class MoreAppBaseBinding extends ViewDataBinding {
  public final ShapeableImageView bannerImage;

  public final MaterialButton installButton;

  public final ImageView iconImage;

  public final TextView nameText;

  public MoreAppModel moreApp;

  /**
   * The argument order (icon, name, banner, button) differs from the field order, so a subclass
   * must follow this parameter list.
   */
  public MoreAppBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView nameText, ShapeableImageView bannerImage,
      MaterialButton installButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.installButton = installButton;
    this.iconImage = iconImage;
    this.nameText = nameText;
  }

  public abstract void setMoreApp(MoreAppModel moreApp);
}
