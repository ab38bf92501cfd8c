/*
 * RxJava mapper that ignores its Long input and fetches a cached wallpaper list. With the view
 * model's autoLoad set, it requests the trending URL for the stored gender at a fixed cache
 * duration. Otherwise it builds a search URL from the stored url value, the gender and the current
 * page, with the flag false, and uses the view model's cache duration.
 */
package app.search;

import com.ixbevia.video.wallpapers.data.api.ResponseModel;
import com.ixbevia.video.wallpapers.data.model.HashTags;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.search.SearchViewModel;
import app.model.ApiConstants.WallpaperRequests;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

public final class SuggestionRequest implements Function<Long, Single<ResponseModel<List<WallpaperModel>>>> {
    public final String url;
    public final SearchViewModel viewModel;

    public SuggestionRequest(SearchViewModel viewModel, String url) {
        this.viewModel = viewModel;
        this.url = url;
    }

    @Override
    public final Single<ResponseModel<List<WallpaperModel>>> apply(Long l) {
        String requestUrl = viewModel.getAutoLoad() ? WallpaperRequests.INSTANCE.buildTrendingUrl(viewModel.getStorage().getGender()) : WallpaperRequests.INSTANCE.buildSearchUrl(url, viewModel.getStorage().getGender(), viewModel.getPage(), false);
        // 3600000 ms = 60 * 60 * 1000, one hour.
        long cacheDuration = viewModel.getAutoLoad() ? 3600000L : viewModel.getCacheDuration();
        return viewModel.getApiClient().fetchCached(requestUrl, cacheDuration);
    }
}
