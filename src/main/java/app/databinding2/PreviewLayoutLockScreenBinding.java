/*
 * Binds the lock screen preview's root and its hour and date text views, collected in one
 * three-slot tree walk; no text is bound from here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbevia.video.wallpapers.R;

/**
 * Binding of preview_layout_lock_screen, the plain lock screen preview laid over a wallpaper: the hour and the date.
 */
public class PreviewLayoutLockScreenBinding extends ViewDataBinding {
  public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
  static {
    // Slot 1 is the hour and slot 2 the date; slot 0, the ConstraintLayout root, is found by its
    // layout tag.
    VIEW_INDEXES.put(R.id.previewHour, 1);
    VIEW_INDEXES.put(R.id.previewDate, 2);
  }

  public final ConstraintLayout rootLayout;
  public final TextView previewHour;
  public final TextView previewDate;

  public long dirtyFlags = -1;

  public PreviewLayoutLockScreenBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEW_INDEXES));
  }

  private PreviewLayoutLockScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.previewHour = (TextView) bindings[1];
    this.previewDate = (TextView) bindings[2];
    // Removes the layout marker once mapping is done, then keys this binding onto the root for
    // DataBindingUtil to find.
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    // Clears the dirty flag that the constructor set to 1; with no expressions, that is the whole
    // pass.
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
