/*
 * Abstract type of the profile screen's binding: it fixes the four views its subclass passes in,
 * and finds or makes a binding for a root view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixbevia.video.wallpapers.ui.custom.TabBarLayout;

/**
 * The views of fragment_personalization that the profile screen binds; PersonalizationFragmentBinding
 * is the layout's binding.
 */
public abstract class PersonalizationBinding extends ViewDataBinding {
  public final ImageButton profileButton;
  public final TextView profileName;
  public final TabBarLayout tabBarLayout;
  public final ViewPager viewPager;

  /**
   * Parameter order is button, name, tab bar, pager; the subclass passes slots 1 to 4 in that
   * order.
   */
  protected PersonalizationBinding(Object bindingComponent, View root, int localFieldCount, ImageButton profileButton,
      TextView profileName, TabBarLayout tabBarLayout, ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.profileButton = profileButton;
    this.profileName = profileName;
    this.tabBarLayout = tabBarLayout;
    this.viewPager = viewPager;
  }

  /** The binding of a fragment_personalization root, made the first time it is asked for. */
  public static PersonalizationBinding bind(View view) {
    // The result is whatever binding class the default mapper makes for the view's layout, cast to
    // this type.
    return DataBindingUtil.bind(view, DataBindingUtil.getDefaultComponent());
  }
}
