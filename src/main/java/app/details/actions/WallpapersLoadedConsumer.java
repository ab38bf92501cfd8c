package app.details.actions;

import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

import java.util.List;

import app.ui.gridadapter.PagerAdapterBase;

public final class WallpapersLoadedConsumer<T> implements w.a.x.c {
    public final DetailViewModel viewModel;

    public WallpapersLoadedConsumer(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public void f(Object obj) {
        // Appends each loaded page to the adapter. It also advances the page and clears loading.
        List list = (List) obj;
        PagerAdapterBase adapter = this.viewModel.adapter;
        n.y.c.j.d(list, "res");
        adapter.addItems(list);
        if (!list.isEmpty()) {
            // An empty result leaves the page where it is, so the next request asks for the same
            // page again.
            this.viewModel.page++;
        }
        DetailViewModel detailViewModel = this.viewModel;
        detailViewModel.loading = false;
        // True only when items arrived, so false tells observers there was nothing more.
        detailViewModel.loadingState.l(Boolean.valueOf(!list.isEmpty()));
    }
}
