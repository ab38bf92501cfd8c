/*
 * Holds the views of a screen built around a ViewPager, with buttons, images, left, right and
 * content containers, a title and a separator view. Four views are also exposed under a second
 * name. viewPager, backgroundView, titleTv and downloadButton point at the very same objects as
 * contentPager, separatorView, titleText and topImage. A change made through either name is
 * therefore seen through the other.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class PagerScreenBaseBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final ImageView arrowImage;

  public final ShapeableImageView avatarImage;

  public final ImageView badgeImage;

  public final ImageButton navigationButton;

  public final FrameLayout contentContainer;

  public final ViewPager contentPager;

  /** The same pager as contentPager, under the name the favorite action uses. */
  public final ViewPager viewPager;

  public final AppCompatImageView helpImage;

  public final ImageView logoImage;

  public final FrameLayout leftContainer;

  public final FrameLayout rightContainer;

  public final ConstraintLayout rootLayout;

  public final View separatorView;

  public final TextView titleText;

  public final ImageView topImage;

  /** The same views as separatorView, titleText and topImage, under the names the detail actions use. */
  public final View backgroundView;

  public final TextView titleTv;

  public final ImageView downloadButton;

  /**
   * Parameter order differs from field order, and there are four ImageView and three FrameLayout
   * parameters, so swapped arguments still compile. Each field is set once, and each alias is set
   * from the same argument as its original.
   */
  public PagerScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageButton navigationButton, View separatorView,
      FrameLayout leftContainer, FrameLayout rightContainer, ImageView topImage,
      MaterialButton actionButton, ImageView logoImage, ImageView badgeImage,
      ShapeableImageView avatarImage, FrameLayout contentContainer, ImageView arrowImage,
      AppCompatImageView helpImage, TextView titleText, ViewPager contentPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.arrowImage = arrowImage;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.navigationButton = navigationButton;
    this.contentContainer = contentContainer;
    this.contentPager = contentPager;
    this.viewPager = contentPager;
    this.helpImage = helpImage;
    this.logoImage = logoImage;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.rootLayout = rootLayout;
    this.separatorView = separatorView;
    this.titleText = titleText;
    this.topImage = topImage;
    this.backgroundView = separatorView;
    this.titleTv = titleText;
    // downloadButton is topImage itself, so listeners or visibility set through one land on the
    // other.
    this.downloadButton = topImage;
  }
}
