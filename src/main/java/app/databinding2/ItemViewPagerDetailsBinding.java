/*
 * Binds one page of the detail pager to its views. The public constructor walks the inflated tree
 * once to collect the five views. The private one hands them to the base class and schedules a
 * first, empty binding pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbevia.video.wallpapers.R;

/**
 * Binding of item_view_pager_details, one wallpaper page of the detail pager: the card (slot 0),
 * its image, the video container, the progress bar and the sound icon.
 */
public class ItemViewPagerDetailsBinding extends AbstractDetailPagerItemBinding {
  /**
   * Maps each child view id to its slot in the bindings array; slot 0 is left for the root card,
   * which mapBindings finds by its layout tag rather than by id.
   */
  public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
  static {
    VIEW_INDEXES.put(R.id.imageView, 1);
    VIEW_INDEXES.put(R.id.containerVideo, 2);
    VIEW_INDEXES.put(R.id.progressBar, 3);
    VIEW_INDEXES.put(R.id.ivIconSound, 4);
  }

  public long dirtyFlags = -1;

  public ItemViewPagerDetailsBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEW_INDEXES));
  }

  private ItemViewPagerDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: slot 2, the video container,
    // comes before slot 1, the image, and slot 4 before slot 3.
    super(bindingComponent, root, 0, (CardView) bindings[0], (FrameLayout) bindings[2], (ImageView) bindings[1],
        (ImageView) bindings[4], (ProgressBar) bindings[3]);
    this.cardView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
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
