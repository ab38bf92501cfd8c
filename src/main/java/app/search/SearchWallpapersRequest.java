/*
 * RxJava mapper that ignores its Long input and builds the wallpaper search request for the stored
 * query and the view model's current page. Unless the view model reports invertResults, it formats
 * the video search path from seven values and fetches baseUrl plus that path through the API
 * client. Otherwise it returns a Single that emits a freshly constructed ResponseModel at once, so
 * no network call is made.
 */
package app.search;

import com.ixbevia.video.wallpapers.App;
import com.ixbevia.video.wallpapers.data.api.ResponseModel;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.search.SearchViewModel;
import app.model.ApiConstants.WallpaperRequests;
import app.config.RemoteConfig;
import app.util.ViewUtils;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.Arrays;
import java.util.List;

public final class SearchWallpapersRequest implements Function<Long, Single<ResponseModel<List<WallpaperModel>>>> {
    public final String query;
    public final SearchViewModel viewModel;

    public SearchWallpapersRequest(SearchViewModel viewModel, String query) {
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public final Single<ResponseModel<List<WallpaperModel>>> apply(Long l) {
        Single<ResponseModel<List<WallpaperModel>>> request;
        if (!this.viewModel.getInvertResults()) {
            WallpaperRequests requests = WallpaperRequests.INSTANCE;
            String gender = this.viewModel.getStorage().getGender();
            int page = this.viewModel.getPage();
            String baseUrl = requests.baseUrl;
            // Pages start at 1 with 20 items each: page 3 gives offset (3 - 1) * 20 = 40 and limit
            // 20. The array order must match the placeholders in videoSearchFormat.
            String path = String.format(requests.videoSearchFormat,
                    Arrays.copyOf(new Object[]{ViewUtils.encodeHashTags(this.query), requests.clientParam, Integer.valueOf((page - 1) * 20), Integer.valueOf(20),
                            requests.getClientInfo(), gender, RemoteConfig.getCountryCode(App.getInstance())}, 7));
            request = this.viewModel.getApiClient().fetchWallpapers(baseUrl + path);
        } else {
            request = Single.just(new ResponseModel<>());
        }
        return request;
    }
}
