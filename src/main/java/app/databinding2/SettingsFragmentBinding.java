/*
 * Binds the settings layout's five views without any data variables. VIEW_INDEXES gives
 * mapBindings the slot of each view, the public constructor hands the filled array to the private
 * one, and that one passes the slots to the parent and tags the root. Because nothing is observed,
 * a rebind only clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbevia.video.wallpapers.R;

/**
 * Binding of fragment_settings, the settings screen: the notification switch and the policy, reset, contact and rate entries.
 */
public class SettingsFragmentBinding extends app.databinding.SettingsBinding {
  /**
   * View id to slot in the bindings array; slot 0 is the root layout, so the five views take 1 to
   * 5 and mapBindings is asked for 6 slots.
   */
  public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
  static {
    VIEW_INDEXES.put(R.id.notificationSwitch, 1);
    VIEW_INDEXES.put(R.id.policyButton, 2);
    VIEW_INDEXES.put(R.id.resetWallpaperButton, 3);
    VIEW_INDEXES.put(R.id.emailButton, 4);
    VIEW_INDEXES.put(R.id.rateButton, 5);
  }

  public final LinearLayout rootLayout;

  /**
   * Non-zero means a rebind is owed; the constructor sets it to 1, and executeBindings clears it.
   */
  public long dirtyFlags = -1;

  public SettingsFragmentBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, VIEW_INDEXES));
  }

  private SettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent constructor's parameter order, so a new view needs both a
    // VIEW_INDEXES entry and a matching place here.
    super(bindingComponent, root, 0, (SwitchCompat) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
        (TextView) bindings[4], (TextView) bindings[5]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tags the root with this binding, so the binding can be found again from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    // With dirtyFlags at 1, the requested rebind runs executeBindings once, and hasPendingBindings
    // turns false.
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
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so no change ever calls for a rebind.
    return false;
  }
}
