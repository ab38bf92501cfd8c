/*
 * Binds one list item. mapBindings fills six slots: the AnimCardView root at slot 0 and five
 * mapped views at slots 1 to 5. The constructor passes them to the base class, which also aliases
 * the card. No observable fields exist, so onFieldChange() always returns false and
 * executeBindings() only resets dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.ui.custom.AnimCardView;

public class MainItemBinding extends MainItemBaseBinding {
  /**
   * Each number is the slot the constructor reads, and slot 0 stays free for the root card. For
   * example, more_icon maps to 5, so bindings[5] becomes moreIcon.
   */
  public static final SparseIntArray VIEW_ID_INDEX_MAP = new SparseIntArray();
  static {
    VIEW_ID_INDEX_MAP.put(R.id.imageView, 1);
    VIEW_ID_INDEX_MAP.put(R.id.favoriteStatus, 2);
    VIEW_ID_INDEX_MAP.put(R.id.statusLivePhotoView, 3);
    VIEW_ID_INDEX_MAP.put(R.id.moreItemView, 4);
    VIEW_ID_INDEX_MAP.put(R.id.more_icon, 5);
  }

  public long dirtyFlags;

  public MainItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Six slots: the root card plus the five mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_ID_INDEX_MAP));
  }

  private MainItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, ((AnimCardView)bindings[0]), ((ImageView)bindings[2]), ((AppCompatImageView)bindings[1]), ((ImageView)bindings[5]), ((ConstraintLayout)bindings[4]), ((ImageView)bindings[3]));
    dirtyFlags = -1;
    // rootCard is the root view itself, taken from slot 0.
    this.rootCard.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      // Starts with bit 1 (0x2) set. hasPendingBindings() treats any nonzero value as pending.
      dirtyFlags = 0x2L;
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
