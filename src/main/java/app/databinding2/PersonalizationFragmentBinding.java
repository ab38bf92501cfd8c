/*
 * Binds the profile screen's layout. A single tree walk fills five slots: the four views named in
 * VIEW_INDEXES go to the base class, and the root LinearLayout stays here. The constructor then
 * tags the root with this binding and schedules one empty pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.ui.custom.TabBarLayout;

/**
 * Binding of fragment_personalization, the profile screen: the user name, a back button and the FAVORITE and DOWNLOAD tabs.
 */
public class PersonalizationFragmentBinding extends PersonalizationBinding {
  public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
  static {
    VIEW_INDEXES.put(R.id.profileButton, 1);
    VIEW_INDEXES.put(R.id.profileName, 2);
    VIEW_INDEXES.put(R.id.tabBarLayout, 3);
    VIEW_INDEXES.put(R.id.viewPager, 4);
  }

  public final LinearLayout rootLayout;

  public long dirtyFlags = -1;

  public PersonalizationFragmentBinding(DataBindingComponent bindingComponent, View view) {
    // Five slots: the root at 0 plus indexes 1 to 4; VIEW_INDEXES must stay within that size.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEW_INDEXES));
  }

  private PersonalizationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageButton) bindings[1], (TextView) bindings[2], (TabBarLayout) bindings[3],
        (ViewPager) bindings[4]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tagging the root lets bind() return this instance on later calls for the same view instead
    // of making another.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /** The binding of a fragment_personalization root, made the first time it is asked for. */
  public static PersonalizationFragmentBinding bind(View view) {
    // Same lookup as the base class's bind, but typed to this class.
    return DataBindingUtil.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Override
  public void executeBindings() {
    // There is nothing to bind; the pass only clears the flag set in the constructor.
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
