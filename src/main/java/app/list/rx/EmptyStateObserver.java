/*
 * Passes each emptiness value from the view model's LiveData to
 * ListWallpaperFragment.updateEmptyState, inverted: true shows the empty placeholder and false
 * hides it.
 */
package app.list.rx;

import androidx.lifecycle.Observer;

public final class EmptyStateObserver<T> implements Observer<Boolean> {
  public final ListWallpaperFragment fragment;

  public EmptyStateObserver(ListWallpaperFragment listWallpaperFragment) {
    this.fragment = listWallpaperFragment;
  }

  @Override
  public void onChanged(Boolean bool) {
    boolean isEmpty = bool.booleanValue();
    ListWallpaperFragment.updateEmptyState(this.fragment, !isEmpty);
  }
}
