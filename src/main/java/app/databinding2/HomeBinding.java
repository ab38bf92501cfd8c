/*
 * Binds the home layout. The static map gives each view id a slot, and mapBindings fills an 8-slot
 * array from the root view. The private constructor then hands those slots to the base class. No
 * observable fields are tracked, so dirtyFlags is the only state: the constructor sets it, and
 * executeBindings() clears it under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.ui.custom.BaseViewPager;

public class HomeBinding extends HomeBaseBinding {
  /**
   * Slot numbers here must match the indexes the private constructor reads, and slot 0 is kept for
   * the root layout. For example, collection_btn maps to 6, so bindings[6] becomes
   * collectionButton.
   */
  public static final SparseIntArray VIEW_ID_INDEX_MAP = new SparseIntArray();
  static {
    VIEW_ID_INDEX_MAP.put(R.id.bgView, 1);
    VIEW_ID_INDEX_MAP.put(R.id.viewPager, 2);
    VIEW_ID_INDEX_MAP.put(R.id.mainTabLayout, 3);
    VIEW_ID_INDEX_MAP.put(R.id.home_button, 4);
    VIEW_ID_INDEX_MAP.put(R.id.search_btn, 5);
    VIEW_ID_INDEX_MAP.put(R.id.collection_btn, 6);
    VIEW_ID_INDEX_MAP.put(R.id.user_profile_button, 7);
  }

  public final FrameLayout rootLayout;

  public long dirtyFlags;

  public HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The size 8 is the highest mapped slot, 7, plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_ID_INDEX_MAP));
  }

  private HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, ((ImageView)bindings[1]), ((ImageView)bindings[6]), ((ImageView)bindings[4]), ((LinearLayout)bindings[3]), ((ImageView)bindings[5]), ((ImageView)bindings[7]), ((BaseViewPager)bindings[2]));
    dirtyFlags = -1;
    rootLayout = ((FrameLayout)bindings[0]);
    this.rootLayout.setTag(null);
    // Stores this binding on the root under the library's dataBinding key, so the library can find
    // the binding again from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      // Starts with bit 0 set, so hasPendingBindings() reports a pending change until executeBindings() runs.
      dirtyFlags = 0x1L;
    }
    // Asks the library to schedule a binding pass, which ends in executeBindings() clearing the
    // flag.
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
