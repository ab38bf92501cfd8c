/*
 * Binds the request screen's layout to its root and seven views: the status bar, back button,
 * title, input layout, text field, send button and progress bar. One tree walk fills eight slots.
 * The private constructor casts them into fields, keys this binding onto the root and schedules
 * one empty pass.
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

import com.ixbevia.video.wallpapers.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixbevia.video.wallpapers.ui.custom.StatusBarView;

/**
 * Binding of fragment_request, the request screen: the text of the wallpaper the user asks for and the send button.
 */
public class RequestFragmentBinding extends ViewDataBinding {
  public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
  static {
    // requestInput at 4 and requestText at 5 are separate slots of different types, so each cast
    // below must match its own view.
    VIEW_INDEXES.put(R.id.statusBar, 1);
    VIEW_INDEXES.put(R.id.backButton, 2);
    VIEW_INDEXES.put(R.id.titleTv, 3);
    VIEW_INDEXES.put(R.id.requestInput, 4);
    VIEW_INDEXES.put(R.id.requestText, 5);
    VIEW_INDEXES.put(R.id.sendButton, 6);
    VIEW_INDEXES.put(R.id.progressBar, 7);
  }

  public final LinearLayout container;
  public final StatusBarView statusBar;
  public final ImageButton backButton;
  public final TextView titleTv;
  public final TextInputLayout requestInput;
  public final TextInputEditText requestText;
  public final MaterialButton sendButton;
  public final ProgressBar progressBar;

  public long dirtyFlags = -1;

  public RequestFragmentBinding(DataBindingComponent bindingComponent, View view) {
    // Eight slots: the root container at 0 plus the seven ids.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, VIEW_INDEXES));
  }

  private RequestFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.container = (LinearLayout) bindings[0];
    this.statusBar = (StatusBarView) bindings[1];
    this.backButton = (ImageButton) bindings[2];
    this.titleTv = (TextView) bindings[3];
    this.requestInput = (TextInputLayout) bindings[4];
    this.requestText = (TextInputEditText) bindings[5];
    this.sendButton = (MaterialButton) bindings[6];
    this.progressBar = (ProgressBar) bindings[7];
    this.container.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Set under the same lock that executeBindings and hasPendingBindings use, so a check from
    // another thread sees either 1 or 0, never a torn long.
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
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  /**
   * No fields are observed, so changes never trigger a rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
