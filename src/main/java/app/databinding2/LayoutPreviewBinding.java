/*
 * Binds the preview overlay's root and its date-time text: mapBindings fills a two-slot array,
 * with the root in slot 0 and previewDateTime in slot 1, and the private constructor stores them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbevia.video.wallpapers.R;

/**
 * Binding of layout_preview, the home screen preview laid over a wallpaper: a date and time line and a row of app icons.
 */
public class LayoutPreviewBinding extends ViewDataBinding {
  public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
  static {
    VIEW_INDEXES.put(R.id.previewDateTime, 1);
  }

  public final FrameLayout rootLayout;
  public final TextView previewDateTime;

  public long dirtyFlags = -1;

  public LayoutPreviewBinding(DataBindingComponent bindingComponent, View view) {
    // The 2 is the array size and must exceed every index in VIEW_INDEXES, since each mapped view
    // is written to its slot.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEW_INDEXES));
  }

  private LayoutPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (FrameLayout) bindings[0];
    this.previewDateTime = (TextView) bindings[1];
    // Clears the layout tag that mapBindings used to find the root, then tags the root view with
    // this binding so that DataBindingUtil lookups return it.
    this.rootLayout.setTag(null);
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
