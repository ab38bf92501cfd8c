package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class SingleTextBinding extends SingleTextBaseBinding {
  public long dirtyFlags;

  public SingleTextBinding(support.binding.BindingComponent bindingComponent, View root) {
    // No id map is passed. The one slot, slot 0, is the root view itself, and it becomes textView.
    Object[] bindings = ViewDataBinding.j(bindingComponent, root, 1, null);
    super(bindingComponent, root, 0, ((TextView)bindings[0]));
    dirtyFlags = -1;
    // textView is the root, so its own plain tag is cleared here. The binding is then stored under
    // the data binding key.
    this.textView.setTag(null);
    root.setTag(support.binding.library.Ids.dataBinding, this);
    synchronized(this) {
      // Bit 0 is set, so f() returns true until c() runs.
      dirtyFlags = 0x1L;
    }
    n();
  }

  @Override
  public void c() {
    synchronized(this) {
      dirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean f() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean k(int fieldId, Object field, int fieldIndex) {
    return false;
  }
}
