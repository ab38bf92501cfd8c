/*
 * Holds the views of a settings screen: five LinearLayouts (one of them an options menu), several
 * text views, a RecyclerView, a progress bar and a status bar. The RecyclerView is reachable as
 * both appsRvTv and appsRv. Both are assigned from one argument, so they are always the same list.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.video.wallpapers.ui.custom.StatusBarView;

public abstract class SettingsBaseBinding extends ViewDataBinding {
  public final RecyclerView appsRvTv;

  /** The same list as appsRvTv, under the name the more tab uses. */
  public final RecyclerView appsRv;

  public final TextView coupleWallTv;

  public final LinearLayout localImageBlock;

  public final TextView notificationSoundTitle;

  public final LinearLayout optionsMenu;

  public final TextView otherAppTitle;

  public final LinearLayout personalBlock;

  public final ProgressBar progressBar;

  public final LinearLayout requestWallpaperBlock;

  public final TextView rqWallpaperTv;

  public final LinearLayout settingsBlock;

  public final StatusBarView statusBar;

  public final TextView titleText;

  /**
   * The base takes these thirteen views in alphabetical order, and the subclass maps each one to
   * its slot. Same-typed parameters, such as the five LinearLayouts, would still compile if
   * swapped.
   */
  public SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView appsRvTv, TextView coupleWallTv, LinearLayout localImageBlock,
      TextView notificationSoundTitle, LinearLayout optionsMenu, TextView otherAppTitle,
      LinearLayout personalBlock, ProgressBar progressBar, LinearLayout requestWallpaperBlock,
      TextView rqWallpaperTv, LinearLayout settingsBlock, StatusBarView statusBar,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appsRvTv = appsRvTv;
    this.appsRv = appsRvTv;
    this.coupleWallTv = coupleWallTv;
    this.localImageBlock = localImageBlock;
    this.notificationSoundTitle = notificationSoundTitle;
    this.optionsMenu = optionsMenu;
    this.otherAppTitle = otherAppTitle;
    this.personalBlock = personalBlock;
    this.progressBar = progressBar;
    this.requestWallpaperBlock = requestWallpaperBlock;
    this.rqWallpaperTv = rqWallpaperTv;
    this.settingsBlock = settingsBlock;
    this.statusBar = statusBar;
    this.titleText = titleText;
  }
}
