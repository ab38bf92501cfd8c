/*
 * Finds the image and title views of a trend item layout, passes them to ItemTopTrendsBinding and
 * keeps the outer AnimCardView itself. The constructor tags the root with this binding, raises a
 * pending flag and asks for a pass, which has nothing to bind and only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.ui.custom.AnimCardView;

import androidx.databinding.DataBindingComponent;

public class TopTrendItemBinding extends ItemTopTrendsBinding {
  public static final SparseIntArray VIEW_INDEXES;

      public long dirtyFlags = -1;

  static {
    VIEW_INDEXES = new SparseIntArray();
    VIEW_INDEXES.put(R.id.titleTv, 2);
    VIEW_INDEXES.put(R.id.imageView, 1);
  }

  @NonNull
  public final AnimCardView cardView;

  public TopTrendItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    // Three slots cover indexes 0 to 2; slot 0 has no id entry and is read as the card view.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEW_INDEXES));
  }

  private TopTrendItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.cardView = (AnimCardView) bindings[0];
    this.cardView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized (this) {
        // The -1 initializer runs after the superclass constructor, so this value replaces it and
        // keeps hasPendingBindings() true until the first pass.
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
