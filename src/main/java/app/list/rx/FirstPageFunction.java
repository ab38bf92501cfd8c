/*
 * Maps each Long emission to a page fetch for the view model's current page. The request is built
 * from the user profile's gender and the fixed category "cate", and the emitted value is only
 * null-checked.
 */
package app.list.rx;

import app.model.ApiConstants;

import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class FirstPageFunction<T, R> implements Function {
    public final ListWallpaperViewModel viewModel;

    public FirstPageFunction(ListWallpaperViewModel listWallpaperViewModel) {
        this.viewModel = listWallpaperViewModel;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Intrinsics.checkNotNullParameter((Long) obj, "it");
        // currentPage is read at apply time, not at construction, so each emission fetches
        // whatever page the view model holds at that moment.
        return this.viewModel.repository.fetchPage(ApiConstants.buildRequest$default(ApiConstants.WallpaperRequests, String.valueOf(this.viewModel.currentPage), this.viewModel.userProfile.getGender(), "cate", null, 8), this.viewModel.requestConfig);
    }
}
