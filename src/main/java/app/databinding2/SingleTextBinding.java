/*
 * Binds a layout whose root is itself the TextView. mapBindings is called with one slot and no id
 * map, so slot 0, the root, is the only view, and it is passed to the base class. The binding
 * observes nothing, and dirtyFlags only marks whether the scheduled pass has run.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class SingleTextBinding extends SingleTextBaseBinding {
  public long dirtyFlags;

  public SingleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private SingleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, ((TextView)bindings[0]));
    dirtyFlags = -1;
    // textView is the root view from slot 0. Its plain tag is reset here, and the binding is
    // stored under the dataBinding key on the next line.
    this.textView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      // Bit 0 is set, so hasPendingBindings() returns true until executeBindings() runs.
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
