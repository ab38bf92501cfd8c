/*
 * Binds the list screen. mapBindings fills five slots from the root: the root FrameLayout at slot
 * 0 and four mapped views at slots 1 to 4. The constructor casts each slot to the type the base
 * class expects. No fields are observed; dirtyFlags starts at 1, and executeBindings() resets it
 * to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.ui.custom.StatusBarView;

public class ListScreenBinding extends ListScreenBaseBinding {
  public static final SparseIntArray VIEW_ID_INDEX_MAP = new SparseIntArray();
  static {
    VIEW_ID_INDEX_MAP.put(R.id.status_bar, 1);
    VIEW_ID_INDEX_MAP.put(R.id.titleText, 2);
    VIEW_ID_INDEX_MAP.put(R.id.recyclerView, 3);
    VIEW_ID_INDEX_MAP.put(R.id.progressBar, 4);
  }

  public long dirtyFlags;

  public ListScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Five slots: the root plus the four mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_ID_INDEX_MAP));
  }

  private ListScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read out of order to fit the base parameter list: progressBar is slot 4,
    // recyclerView 3, the root 0, statusBar 1 and titleText 2.
    super(bindingComponent, root, 0, ((ProgressBar)bindings[4]), ((RecyclerView)bindings[3]), ((FrameLayout)bindings[0]), ((StatusBarView)bindings[1]), ((TextView)bindings[2]));
    dirtyFlags = -1;
    // rootLayout is the base-class field filled from slot 0 by the call above.
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      // Bit 0 marks a pending change until executeBindings() clears it.
      dirtyFlags = 0x1L;
    }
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
