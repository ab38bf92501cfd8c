/*
 * Finds fifteen views of a preview screen layout and passes them all to PagerScreenBaseBinding in
 * that class's parameter order. The private constructor casts each slot, clears the inherited
 * rightContainer's tag, tags the root with this binding, raises a pending flag and asks for a
 * pass. Nothing is bound, so the pass only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixbevia.video.wallpapers.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingComponent;

public class PreviewFragmentBinding extends PagerScreenBaseBinding {
  public static final SparseIntArray VIEW_INDEXES;

      public long dirtyFlags = -1;

  static {
    VIEW_INDEXES = new SparseIntArray();
    VIEW_INDEXES.put(R.id.previewLayout, 14);
    VIEW_INDEXES.put(R.id.shareButton, 13);
    VIEW_INDEXES.put(R.id.iconRewardedAd, 12);
    VIEW_INDEXES.put(R.id.downloadButton, 11);
    VIEW_INDEXES.put(R.id.heartImageView, 10);
    VIEW_INDEXES.put(R.id.favoriteButton, 9);
    VIEW_INDEXES.put(R.id.actionsLayout, 8);
    VIEW_INDEXES.put(R.id.imageViewAnimation, 7);
    VIEW_INDEXES.put(R.id.viewPager, 6);
    VIEW_INDEXES.put(R.id.screenSwitch, 5);
    VIEW_INDEXES.put(R.id.titleTv, 4);
    VIEW_INDEXES.put(R.id.backButton, 3);
    VIEW_INDEXES.put(R.id.containerTop, 2);
    VIEW_INDEXES.put(R.id.backgroundView, 1);
  }

  public PreviewFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    // Fifteen slots cover indexes 0 to 14, one more than the largest index in VIEW_INDEXES; slot 0
    // has no id entry.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, VIEW_INDEXES));
  }

  private PreviewFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed out of index order to match the parent's parameters: 8 first, then 3, 1 and
    // 2, with slot 0 fifth and slot 6, the ViewPager, last.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[8]
        , (ImageButton) bindings[3]
        , (View) bindings[1]
        , (FrameLayout) bindings[2]
        , (FrameLayout) bindings[0]
        , (ImageView) bindings[11]
        , (MaterialButton) bindings[9]
        , (ImageView) bindings[10]
        , (ImageView) bindings[12]
        , (ShapeableImageView) bindings[7]
        , (FrameLayout) bindings[14]
        , (ImageView) bindings[5]
        , (AppCompatImageView) bindings[13]
        , (TextView) bindings[4]
        , (ViewPager) bindings[6]
        );
    // Of the fifteen views, only this inherited one has its tag cleared here.
    this.rightContainer.setTag(null);
    // Lets the library find this binding again from the root.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Uses the same lock as executeBindings() and hasPendingBindings(), so a raise and a clear in this class cannot interleave.
    synchronized (this) {
        this.dirtyFlags = 0x1L;
    }
    this.requestRebind();
  }

  /**
   * With no bound expressions, a pass only clears the flag, and hasPendingBindings() reads false afterwards.
   */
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
      // localFieldCount is 0, so no observed field exists to report a change.
      return false ;
  }
}
