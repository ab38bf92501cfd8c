/*
 * Finds the text view of a tag layout, passes it to AbstractTagBinding and keeps the outer
 * CardView itself. It then tags the root, raises a pending flag and asks for a pass, which only
 * clears that flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ixbevia.video.wallpapers.R;

import androidx.databinding.DataBindingComponent;

public class TagCardBinding extends AbstractTagBinding {
  public static final SparseIntArray VIEW_INDEXES;

      public long dirtyFlags = -1;

  static {
    VIEW_INDEXES = new SparseIntArray();
    VIEW_INDEXES.put(R.id.tag, 1);
  }

  @NonNull
  public final CardView cardView;

  public TagCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    // Two slots: 1 is the tag text, found by id, and 0 is read as the card view.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEW_INDEXES));
  }

  private TagCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    // Lets the library find this binding again from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized (this) {
        // Set under the same lock as executeBindings() and hasPendingBindings(). The value 0x1 keeps
        // hasPendingBindings() true until the first pass.
        this.dirtyFlags = 0x1L;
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
      return false ;
  }
}
