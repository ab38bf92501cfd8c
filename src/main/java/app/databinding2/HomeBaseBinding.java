/*
 * Holds typed references to the home screen's views for a subclass that finds them in the layout
 * and passes them in: five image views, a linear layout and a custom view pager. Each field is
 * final and set once in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ixbevia.video.wallpapers.ui.custom.BaseViewPager;

public abstract class HomeBaseBinding extends ViewDataBinding {
  public final ImageView bgView;

  public final ImageView collectionButton;

  public final ImageView homeButton;

  public final LinearLayout mainTabLayout;

  public final ImageView searchButton;

  public final ImageView userProfileButton;

  public final BaseViewPager viewPager;

  /**
   * Arguments are positional, and five of them are ImageView, so swapping two buttons still
   * compiles. The subclass must pass each slot to the matching parameter.
   */
  public HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgView, ImageView collectionButton, ImageView homeButton,
      LinearLayout mainTabLayout, ImageView searchButton, ImageView userProfileButton,
      BaseViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.collectionButton = collectionButton;
    this.homeButton = homeButton;
    this.mainTabLayout = mainTabLayout;
    this.searchButton = searchButton;
    this.userProfileButton = userProfileButton;
    this.viewPager = viewPager;
  }
}
