/*
 * Binds the playlist screen's layout to its root container and six views. The public constructor
 * walks the tree once into a seven-slot array. The private one casts each slot to its field, tags
 * the root with this binding and schedules one empty binding pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.ui.custom.CustomSwitch;
import com.ixbevia.video.wallpapers.ui.custom.StatusBarView;

/**
 * Binding of fragment_playlist, the playlist screen: the automatic change switch and the downloaded wallpapers it cycles through.
 */
public class PlaylistFragmentBinding extends ViewDataBinding {
  public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
  static {
    // Index order matches the field and cast order below; adding a view means a new index, a
    // larger slot count and a new cast.
    VIEW_INDEXES.put(R.id.statusBar, 1);
    VIEW_INDEXES.put(R.id.backButton, 2);
    VIEW_INDEXES.put(R.id.titleTv, 3);
    VIEW_INDEXES.put(R.id.autoChangeSwitch, 4);
    VIEW_INDEXES.put(R.id.recyclerView, 5);
    VIEW_INDEXES.put(R.id.progressBar, 6);
  }

  public final LinearLayout container;
  public final StatusBarView statusBar;
  public final ImageButton backButton;
  public final TextView titleTv;
  public final CustomSwitch autoChangeSwitch;
  public final RecyclerView recyclerView;
  public final ProgressBar progressBar;

  public long dirtyFlags = -1;

  public PlaylistFragmentBinding(DataBindingComponent bindingComponent, View view) {
    // Seven slots: the root container at 0 and the six ids above at 1 to 6.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, VIEW_INDEXES));
  }

  private PlaylistFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each cast assumes the layout's view at that id has this type; changing it to another type in
    // the layout fails here with a ClassCastException when the binding is built.
    this.container = (LinearLayout) bindings[0];
    this.statusBar = (StatusBarView) bindings[1];
    this.backButton = (ImageButton) bindings[2];
    this.titleTv = (TextView) bindings[3];
    this.autoChangeSwitch = (CustomSwitch) bindings[4];
    this.recyclerView = (RecyclerView) bindings[5];
    this.progressBar = (ProgressBar) bindings[6];
    this.container.setTag(null);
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
    // True from construction until the scheduled pass runs executeBindings.
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
