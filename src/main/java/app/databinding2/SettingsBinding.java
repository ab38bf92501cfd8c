/*
 * Binds the settings screen. Thirteen view ids map to slots 1 to 13, and mapBindings fills a
 * 14-slot array with the ConstraintLayout root at slot 0. The private constructor hands the slots
 * to the base class in its own parameter order. No observable fields are tracked, so the binding's
 * only state is dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.ui.custom.StatusBarView;

public class SettingsBinding extends SettingsBaseBinding {
  /**
   * Slot numbers must agree with the constructor's reads. For example, apps_rv maps to 13, and
   * bindings[13] becomes both appsRvTv and appsRv.
   */
  public static final SparseIntArray VIEW_ID_INDEX_MAP = new SparseIntArray();
  static {
    VIEW_ID_INDEX_MAP.put(R.id.status_bar, 1);
    VIEW_ID_INDEX_MAP.put(R.id.title_text, 2);
    VIEW_ID_INDEX_MAP.put(R.id.optionsMenu, 3);
    VIEW_ID_INDEX_MAP.put(R.id.personalBlock, 4);
    VIEW_ID_INDEX_MAP.put(R.id.rqWallpaperTv, 5);
    VIEW_ID_INDEX_MAP.put(R.id.requestWallpaperBlock, 6);
    VIEW_ID_INDEX_MAP.put(R.id.coupleWallTv, 7);
    VIEW_ID_INDEX_MAP.put(R.id.localImageBlock, 8);
    VIEW_ID_INDEX_MAP.put(R.id.settingsBlock, 9);
    VIEW_ID_INDEX_MAP.put(R.id.notificationSoundTitle, 10);
    VIEW_ID_INDEX_MAP.put(R.id.otherAppTitle, 11);
    VIEW_ID_INDEX_MAP.put(R.id.progressBar, 12);
    VIEW_ID_INDEX_MAP.put(R.id.apps_rv, 13);
  }

  public final ConstraintLayout rootLayout;

  public long dirtyFlags;

  public SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 14 slots: index 0 for the root plus the thirteen mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, VIEW_ID_INDEX_MAP));
  }

  private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Trace: rqWallpaperTv is slot 5 and requestWallpaperBlock slot 6, but the base lists the
    // block first, so bindings[6] precedes bindings[5] here.
    super(bindingComponent, root, 0, ((RecyclerView)bindings[13]), ((TextView)bindings[7]), ((LinearLayout)bindings[8]), ((TextView)bindings[10]), ((LinearLayout)bindings[3]), ((TextView)bindings[11]), ((LinearLayout)bindings[4]), ((ProgressBar)bindings[12]), ((LinearLayout)bindings[6]), ((TextView)bindings[5]), ((LinearLayout)bindings[9]), ((StatusBarView)bindings[1]), ((TextView)bindings[2]));
    dirtyFlags = -1;
    rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      // Bit 0 marks a pending change before requestRebind() is called.
      dirtyFlags = 0x1L;
    }
    // Schedules the binding pass that will call executeBindings() and clear the flag.
    requestRebind();
  }

  @Override
  public void executeBindings() {
    // Clears every bit under the lock that hasPendingBindings() reads with.
    synchronized(this) {
      dirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true while any bit is set, and false once executeBindings() has cleared them.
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
