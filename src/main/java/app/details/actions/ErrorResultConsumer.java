package app.details.actions;

import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

/**
 * On error, publishes (action, null) to localVideoLiveData. The throwable itself is not used.
 */
public final class ErrorResultConsumer implements io.reactivex.functions.Consumer<Object> {
  public final DetailViewModel viewModel;
  public final int action;

  public ErrorResultConsumer(DetailViewModel detailViewModel, int action) {
    this.viewModel = detailViewModel;
    this.action = action;
  }

  @Override
  public void accept(Object o) {
    onError(o);
  }

  public void onError(Object o) {
    this.viewModel.localVideoLiveData.setValue(new kotlin.Pair<>(Integer.valueOf(this.action), null));
  }
}
