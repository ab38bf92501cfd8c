package app.details.actions;

import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

import java.util.List;

public final class ListResultConsumer<T> implements w.a.x.c {
    public final DetailViewModel viewModel;

    public ListResultConsumer(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    /**
     * The first value decides how the list is applied. True replaces all adapter items and false
     * appends the list.
     */
    @Override
    public void f(Object obj) {
        n.j pair = (n.j) obj;
        if ((Boolean) pair.f) {
            this.viewModel.adapter.setItems((List) pair.g);
        } else {
            this.viewModel.adapter.addItems((List) pair.g);
        }
        this.viewModel.hideLoading();
        // Marks the screen as loaded so LoadStartIfIdleConsumer no longer shows loading.
        this.viewModel.loaded = true;
        this.viewModel.loadingState.j(Boolean.FALSE);
    }
}
