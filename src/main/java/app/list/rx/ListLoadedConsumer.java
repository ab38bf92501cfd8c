/*
 * Handles a full list result. It replaces the adapter's items, updates the empty state and on
 * refresh may add a loading footer. It then dismisses loading and marks the view model as loaded.
 */
package app.list.rx;

import app.ads.nativead.WallpaperAdapter;

import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;

import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ListLoadedConsumer<T> implements Consumer {
    public final ListWallpaperViewModel viewModel;
    public final boolean refresh;

    public ListLoadedConsumer(ListWallpaperViewModel listWallpaperViewModel, boolean refresh) {
        this.viewModel = listWallpaperViewModel;
        this.refresh = refresh;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        List list = (List) obj;
        WallpaperAdapter wallpaperAdapter = this.viewModel.adapter;
        Intrinsics.checkNotNullExpressionValue(list, "res");
        wallpaperAdapter.replaceItems(list);
        ListWallpaperViewModel.updateEmptyState(this.viewModel, list);
        // A footer is added only on refresh, and only when the list holds at least two pages less
        // one item. With 10 items per page, 19 results qualify and 18 do not.
        if (this.refresh && list.size() >= this.viewModel.adapter.getItemsPerPage() * 2 - 1) {
            this.viewModel.adapter.addLoadingFooter();
        }
        this.viewModel.dismissLoading();
        // This is set last, so the load-if-idle consumers stop starting loads only after the
        // adapter already holds this result.
        this.viewModel.dataLoaded = true;
    }
}
