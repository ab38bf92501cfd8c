/*
 * Applies a loaded Pair of refresh flag and wallpaper list to the adapter: true replaces all items
 * with setItems, and false appends them with addItems. Either way it then hides loading, marks the
 * view model loaded and posts false to the loading state.
 */
package app.details.actions;

import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

import java.util.List;

public final class ListResultConsumer implements io.reactivex.functions.Consumer<Object> {
    public final DetailViewModel viewModel;

    public ListResultConsumer(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public void accept(Object obj) {
        showList(obj);
    }

    public void showList(Object obj) {
        kotlin.Pair pair = (kotlin.Pair) obj;
        if ((Boolean) pair.getFirst()) {
            this.viewModel.adapter.setItems((List) pair.getSecond());
        } else {
            this.viewModel.adapter.addItems((List) pair.getSecond());
        }
        this.viewModel.hideLoading();
        this.viewModel.loaded = true;
        this.viewModel.getLoadingState().postValue(Boolean.FALSE);
    }
}
