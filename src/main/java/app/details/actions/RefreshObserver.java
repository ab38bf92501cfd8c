/*
 * Observer that calls DetailFragment.refreshDetail on every change; the value itself is ignored.
 */
package app.details.actions;

public final class RefreshObserver<T> implements androidx.lifecycle.Observer<Object> {
  public final DetailFragment fragment;

  public RefreshObserver(DetailFragment detailFragment) {
    this.fragment = detailFragment;
  }

  @Override
  public void onChanged(Object o) {
    onResult(o);
  }

  public void onResult(Object o) {
    DetailFragment.refreshDetail(this.fragment);
  }
}
