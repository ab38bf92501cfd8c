/*
 * Binds an hour-and-date preview layout. The static map puts previewHour in slot 1 and previewDate
 * in slot 2. mapBindings fills a three-slot array whose slot 0 is the root ConstraintLayout, and
 * the constructor passes the slots on. With no observable fields, dirtyFlags is the only state: it
 * is set at construction and cleared by executeBindings().
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixbevia.video.wallpapers.R;

public class HourDateBinding extends HourDateBaseBinding {
  public static final SparseIntArray VIEW_ID_INDEX_MAP = new SparseIntArray();
  static {
    VIEW_ID_INDEX_MAP.put(R.id.previewHour, 1);
    VIEW_ID_INDEX_MAP.put(R.id.previewDate, 2);
  }

  public final ConstraintLayout rootLayout;

  public long dirtyFlags;

  public HourDateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Three slots: index 0 for the root, plus one for each mapped id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_ID_INDEX_MAP));
  }

  private HourDateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Date comes before hour in the base parameters, so slot 2 is read before slot 1.
    super(bindingComponent, root, 0, ((TextView)bindings[2]), ((TextView)bindings[1]));
    dirtyFlags = -1;
    rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      // Bit 0 stays set until executeBindings() clears it, so hasPendingBindings() returns true until then.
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
