/*
 * RxJava mapper that unwraps a wallpaper response into its data list and, as a side effect, passes
 * the response's has-next flag to the view model's setRefreshing.
 */
package app.search;

import com.ixbevia.video.wallpapers.data.api.ResponseModel;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.search.SearchViewModel;
import io.reactivex.functions.Function;

import java.util.List;

public final class PageResultsMapper implements Function<ResponseModel<List<WallpaperModel>>, List<WallpaperModel>> {

    public final SearchViewModel viewModel;

    public PageResultsMapper(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final List<WallpaperModel> apply(ResponseModel<List<WallpaperModel>> responseModel) {
        // The flag is set before returning, so it is updated on the same emission that carries the
        // page.
        this.viewModel.setRefreshing(responseModel.getHasNext());
        return responseModel.getData();
    }
}
