/*
 * Appends a loaded page of wallpapers to the adapter and ends the loading state.
 */
package app.details.actions;

import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

import java.util.List;

import app.ui.gridadapter.PagerAdapterBase;

public final class WallpapersLoadedConsumer implements io.reactivex.functions.Consumer<Object> {
    public final DetailViewModel viewModel;

    public WallpapersLoadedConsumer(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public void accept(Object obj) {
        addPage(obj);
    }

    public void addPage(Object obj) {
        List list = (List) obj;
        PagerAdapterBase adapter = this.viewModel.adapter;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "res");
        adapter.addItems(list);
        // The page counter advances only for a non-empty page, so after an empty result the next
        // request asks for the same page again.
        if (!list.isEmpty()) {
            this.viewModel.page++;
        }
        DetailViewModel detailViewModel = this.viewModel;
        detailViewModel.loading = false;
        // The loading state becomes true after a page with items and false after an empty one; for
        // example, 0 items sets it to false.
        detailViewModel.getLoadingState().setValue(Boolean.valueOf(!list.isEmpty()));
    }
}
