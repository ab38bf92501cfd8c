package app.details.actions;

import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

public final class PositionErrorConsumer implements io.reactivex.functions.Consumer<Object> {
    /**
     * On download failure, publishes the action with a null wallpaper, so observers can tell a
     * failure from a success.
     */
    public final int action;
    public final DetailViewModel viewModel;

    public PositionErrorConsumer(DetailViewModel detailViewModel, int action) {
        this.viewModel = detailViewModel;
        this.action = action;
    }

    @Override
    public void accept(Object obj) {
        onError(obj);
    }

    public void onError(Object obj) {
        this.viewModel.getDownloadLiveData().setValue(new kotlin.Pair<>(Integer.valueOf(this.action), null));
    }
}
