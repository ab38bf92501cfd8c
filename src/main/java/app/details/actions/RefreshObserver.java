package app.details.actions;

/**
 * Every emission, true or false, triggers refreshDetail. The Boolean value is ignored.
 */
public final class RefreshObserver<T> implements t.r.v_2 {
  public final DetailFragment fragment;

  public RefreshObserver(DetailFragment detailFragment) {
    this.fragment = detailFragment;
  }

  @Override
  public void d(Object o) {
    Boolean bool = (Boolean) o;
    DetailFragment.refreshDetail(this.fragment);
  }
}
