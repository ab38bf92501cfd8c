/*
 * Binds the name-entry screen. The static map assigns thirteen view ids to slots 1 to 13.
 * mapBindings fills a 14-slot array from the root, with the FrameLayout root at slot 0, and the
 * private constructor casts each slot for the base class. Nothing is observed, so the only state
 * is dirtyFlags: it is set nonzero at construction and reset by executeBindings() once the library
 * runs the scheduled pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.ui.custom.StatusBarView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class NameInputBinding extends NameInputBaseBinding {
  /**
   * The base constructor takes these slots in its own order, so positions differ. For example,
   * btnProceed is slot 9 but the fourth view argument.
   */
  public static final SparseIntArray VIEW_ID_INDEX_MAP = new SparseIntArray();
  static {
    VIEW_ID_INDEX_MAP.put(R.id.bgView, 1);
    VIEW_ID_INDEX_MAP.put(R.id.statusBar, 2);
    VIEW_ID_INDEX_MAP.put(R.id.appIcon, 3);
    VIEW_ID_INDEX_MAP.put(R.id.smallAppIcon, 4);
    VIEW_ID_INDEX_MAP.put(R.id.appName, 5);
    VIEW_ID_INDEX_MAP.put(R.id.nameInputTitle, 6);
    VIEW_ID_INDEX_MAP.put(R.id.nameInput, 7);
    VIEW_ID_INDEX_MAP.put(R.id.nameInputText, 8);
    VIEW_ID_INDEX_MAP.put(R.id.btnProceed, 9);
    VIEW_ID_INDEX_MAP.put(R.id.nextIcon, 10);
    VIEW_ID_INDEX_MAP.put(R.id.progressBar, 11);
    VIEW_ID_INDEX_MAP.put(R.id.userWelcomeText, 12);
    VIEW_ID_INDEX_MAP.put(R.id.introText, 13);
  }

  public final FrameLayout rootLayout;

  public long dirtyFlags;

  public NameInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 14 is one root slot plus the thirteen mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, VIEW_ID_INDEX_MAP));
  }

  private NameInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Trace for one argument: R.id.appIcon maps to 3, so bindings[3] is cast to ImageView and
    // becomes appIcon, the first view parameter.
    super(bindingComponent, root, 0, ((ImageView)bindings[3]), ((TextView)bindings[5]), ((ImageView)bindings[1]), ((MaterialButton)bindings[9]), ((TextView)bindings[13]), ((TextInputLayout)bindings[7]), ((TextInputEditText)bindings[8]), ((TextView)bindings[6]), ((ImageView)bindings[10]), ((ProgressBar)bindings[11]), ((ImageView)bindings[4]), ((StatusBarView)bindings[2]), ((TextView)bindings[12]));
    dirtyFlags = -1;
    rootLayout = ((FrameLayout)bindings[0]);
    this.rootLayout.setTag(null);
    // Puts this binding on the root under the dataBinding key, so the library can look it up from
    // the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      // Starts with bit 1 (0x2) set rather than bit 0. hasPendingBindings() only tests for nonzero,
      // so it still reports pending until executeBindings() clears it.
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
    // Any nonzero value counts as pending, under the same lock as executeBindings().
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
