/*
 * Holds the settings screen's switch and four text buttons, each set once by a subclass's
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * The views of fragment_settings that the settings screen binds; app.databinding2.SettingsFragmentBinding
 * is the layout's binding.
 */
public abstract class SettingsBinding extends ViewDataBinding {
  public final SwitchCompat notificationSwitch;
  public final TextView policyButton;
  public final TextView resetWallpaperButton;
  public final TextView emailButton;
  public final TextView rateButton;

  /**
   * Parameters are bound by position: a subclass must pass the switch, then the policy, reset
   * wallpaper, email and rate views in this order; swapping two TextViews still compiles but wires
   * the wrong button.
   */
  protected SettingsBinding(Object bindingComponent, View root, int localFieldCount, SwitchCompat notificationSwitch,
      TextView policyButton, TextView resetWallpaperButton, TextView emailButton, TextView rateButton) {
    super(bindingComponent, root, localFieldCount);
    this.notificationSwitch = notificationSwitch;
    this.policyButton = policyButton;
    this.resetWallpaperButton = resetWallpaperButton;
    this.emailButton = emailButton;
    this.rateButton = rateButton;
  }
}
