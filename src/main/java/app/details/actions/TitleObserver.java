/*
 * Reacts to a Boolean flag from the detail screen. It shows the current item's name, or an empty
 * title when there is none, and refreshes the action buttons. When the flag is false and the page
 * is not yet set up, it does the first-load work: it may schedule the permission dialog, marks the
 * page set up and, for at most one item, moves the pager to the starting position.
 */
package app.details.actions;

import android.widget.TextView;

import app.config.RemoteConfig;
import app.databinding2.PagerScreenBaseBinding;
import app.prefs.SettingsStore;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

public final class TitleObserver<T> implements androidx.lifecycle.Observer<Object> {
  public final DetailFragment fragment;

  public TitleObserver(DetailFragment detailFragment) {
    this.fragment = detailFragment;
  }

  @Override
  public void onChanged(Object o) {
    update(o);
  }

  public void update(Object o) {
    // A null value fails when it is unboxed below.
    Boolean value = (Boolean) o;
    TextView textView = this.fragment.getBinding().titleTv;
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "dataBinding.titleTv");
    WallpaperModel itemOrNull = this.fragment.getViewModel().adapter.getItemOrNull(this.fragment.currentPosition);
    String name;
    if (itemOrNull == null || (name = itemOrNull.getName()) == null) {
      name = "";
    }
    textView.setText(name);
    this.fragment.updateActions();
    if (!value) {
      DetailFragment detailFragment = this.fragment;
      if (!detailFragment.isPageInitialized) {
        if (detailFragment.getViewModel().adapter.getDataCount() > 0) {
          SettingsStore settingsStore = detailFragment.localStorage;
          if (settingsStore != null) {
            if (!settingsStore.isPermissionDialogShown()) {
              SettingsStore settingsStore2 = detailFragment.localStorage;
              if (settingsStore2 != null) {
                // The flag is stored in SettingsStore before the one-second delayed dialog is
                // posted, so later loads do not schedule it again.
                settingsStore2.setPermissionDialogShown(true);
                detailFragment.postDelayed(new ShowPermissionDialogLambda(detailFragment), 1000L);
              } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("localStorage");
                throw null;
              }
            }
          } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("localStorage");
            throw null;
          }
        }
        // Set even when there is no data, so this block does not run again while the flag stays
        // true.
        detailFragment.isPageInitialized = true;
        if (detailFragment.getViewModel().adapter.getDataCount() <= 1) {
          detailFragment.isSingleItem = true;
          detailFragment.currentPosition = detailFragment.getViewModel().adapter.toAdjustedPosition(detailFragment.initialPosition);
          detailFragment.getViewModel().adapter.setStartPosition(detailFragment.startPosition);
          detailFragment.getBinding().contentPager.setCurrentItem(detailFragment.currentPosition, false);
          // The ad positions sit a fixed number of pages on each side: with currentPosition 5 and
          // getShowAdWhenSwiping 3, nextAdPosition is 8 and prevAdPosition is 2.
          detailFragment.nextAdPosition = detailFragment.currentPosition + RemoteConfig.getConfig().getShowAdWhenSwiping();
          detailFragment.prevAdPosition = detailFragment.currentPosition - RemoteConfig.getConfig().getShowAdWhenSwiping();
        }
      }
    }
  }
}
