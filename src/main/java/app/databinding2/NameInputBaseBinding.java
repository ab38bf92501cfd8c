/*
 * Holds the thirteen views of a name-entry screen. They include a text input layout with its edit
 * text, and a proceed button with a next icon and a progress bar. There are also title, welcome
 * and intro texts, and app icons over a background image. All are final and assigned once in the
 * constructor by a subclass that has located them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixbevia.video.wallpapers.ui.custom.StatusBarView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class NameInputBaseBinding extends ViewDataBinding {
  public final ImageView appIcon;

  public final TextView appName;

  public final ImageView bgView;

  public final MaterialButton btnProceed;

  public final TextView introText;

  public final TextInputLayout nameInput;

  public final TextInputEditText nameInputText;

  public final TextView nameInputTitle;

  public final ImageView nextIcon;

  public final ProgressBar progressBar;

  public final ImageView smallAppIcon;

  public final StatusBarView statusBar;

  public final TextView userWelcomeText;

  /**
   * Parameters are in alphabetical order, not slot order. The four ImageView and four TextView
   * parameters can be swapped without a compile error, so callers must check each position.
   */
  public NameInputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, TextView appName, ImageView bgView, MaterialButton btnProceed,
      TextView introText, TextInputLayout nameInput, TextInputEditText nameInputText,
      TextView nameInputTitle, ImageView nextIcon, ProgressBar progressBar,
      ImageView smallAppIcon, StatusBarView statusBar, TextView userWelcomeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.appName = appName;
    this.bgView = bgView;
    this.btnProceed = btnProceed;
    this.introText = introText;
    this.nameInput = nameInput;
    this.nameInputText = nameInputText;
    this.nameInputTitle = nameInputTitle;
    this.nextIcon = nextIcon;
    this.progressBar = progressBar;
    this.smallAppIcon = smallAppIcon;
    this.statusBar = statusBar;
    this.userWelcomeText = userWelcomeText;
  }
}
