/*
 * Finds three views of a refresh list layout, passes the recycler view and the PullRefreshLayout
 * to AbstractRefreshListBinding, and keeps the outer CoordinatorLayout itself. The constructor
 * tags the root, raises flag bit 0x2 and asks for a pass, which only clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baoyz.widget.PullRefreshLayout;
import com.ixbevia.video.wallpapers.R;

import androidx.databinding.DataBindingComponent;

public class RefreshListFragmentBinding extends AbstractRefreshListBinding {
  public static final SparseIntArray VIEW_INDEXES;

      public long dirtyFlags = -1;

  static {
    VIEW_INDEXES = new SparseIntArray();
    VIEW_INDEXES.put(R.id.recyclerView, 2);
    VIEW_INDEXES.put(R.id.refreshLayout, 1);
  }

  @NonNull
  public final CoordinatorLayout container;

  public RefreshListFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    // Three slots cover indexes 0 to 2; slot 0, with no id entry, is read as the container.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEW_INDEXES));
  }

  private RefreshListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes the list first, so slot 2 comes before slot 1.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (PullRefreshLayout) bindings[1]
        );
    this.container = (CoordinatorLayout) bindings[0];
    this.container.setTag(null);
    // Lets the library find this binding again from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // The initial bit here is 0x2. executeBindings() clears every bit, so hasPendingBindings() only
    // cares whether the flags are nonzero.
    synchronized (this) {
        this.dirtyFlags = 0x2L;
    }
    this.requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
        this.dirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0x0L;
    }
  }

  @Override
  public boolean onFieldChange(int index, Object data, int fieldId) {
      // There are no observed fields, so no change is ever reported.
      return false ;
  }
}
