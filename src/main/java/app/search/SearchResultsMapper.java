/*
 * RxJava mapper that unwraps a wallpaper response into its data list and passes the has-next flag
 * to the view model's setMoreVideos. It matches PageResultsMapper except that the flag goes to
 * setMoreVideos instead of setRefreshing.
 */
package app.search;

import com.ixbevia.video.wallpapers.data.api.ResponseModel;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.search.SearchViewModel;
import io.reactivex.functions.Function;

import java.util.List;

public final class SearchResultsMapper implements Function<ResponseModel<List<WallpaperModel>>, List<WallpaperModel>> {
    public final SearchViewModel viewModel;

    public SearchResultsMapper(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final List<WallpaperModel> apply(ResponseModel<List<WallpaperModel>> responseModel) {
        this.viewModel.setMoreVideos(responseModel.getHasNext());
        return responseModel.getData();
    }
}
