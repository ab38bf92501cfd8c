package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.ui.custom.AnimCardView;

import support.binding.BindingComponent;
import support.binding.BindingRes;

/**
 * Top trend item binding. It has no bound expressions, so its passes only clear the dirty flag.
 */
public class TopTrendItemBinding extends AbstractTopTrendBinding {
  public static final SparseIntArray VIEW_INDEXES;

      public long dirtyFlags = -1;

  static {
    VIEW_INDEXES = new SparseIntArray();
    // R.id.titleTv feeds slot 2, which is stored as titleText. The count passed is 3.
    VIEW_INDEXES.put(R.id.titleTv, 2);
    VIEW_INDEXES.put(R.id.imageView, 1);
  }

  @NonNull
  public final AnimCardView cardView;

  public TopTrendItemBinding(@NonNull BindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.j(bindingComponent, view, 3, VIEW_INDEXES));
  }

  private TopTrendItemBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    // Slot 0 is cast to AnimCardView; any other view type there throws ClassCastException.
    this.cardView = (AnimCardView) bindings[0];
    this.cardView.setTag(null);
    root.setTag(BindingRes.Ids.dataBinding, this);
    synchronized (this) {
        this.dirtyFlags = 0x1L;
    }
    this.n();
  }

  @Override
  public void c() {
    synchronized (this) {
        this.dirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean f() {
    synchronized (this) {
      return this.dirtyFlags != 0x0L;
    }
  }

  @Override
  public boolean k(int index, Object data, int fieldId) {
      return false ;
  }

}
