/*
 * Maps each Long emission to a fetch for the next page of the view model's category. It uses the
 * current page number and the profile gender, and only null-checks the emission.
 */
package app.list.rx;

import app.model.ApiConstants;

import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class NextPageFunction<T, R> implements Function {
    public final ListWallpaperViewModel viewModel;

    public NextPageFunction(ListWallpaperViewModel listWallpaperViewModel) {
        this.viewModel = listWallpaperViewModel;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Intrinsics.checkNotNullParameter((Long) obj, "it");
        // Unlike FirstPageFunction, the request uses the view model's own category instead of a
        // fixed one. currentPage is read per emission.
        return this.viewModel.repository.fetchPage(ApiConstants.WallpaperRequests.createRequest(this.viewModel.category, this.viewModel.currentPage, this.viewModel.userProfile.getGender()), this.viewModel.requestConfig);
    }
}
