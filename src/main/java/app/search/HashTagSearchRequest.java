/*
 * RxJava mapper that ignores its Long input and starts a hashtag lookup for the stored query. It
 * builds the search URL from the query, the stored gender and page 1, with the boolean flag set to
 * true, then asks the view model's API client for the hashtag list.
 */
package app.search;

import com.ixbevia.video.wallpapers.data.api.ResponseModel;
import com.ixbevia.video.wallpapers.data.model.HashTags;
import com.ixbevia.video.wallpapers.ui.search.SearchViewModel;
import app.model.ApiConstants.WallpaperRequests;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

public final class HashTagSearchRequest implements Function<Long, Single<ResponseModel<List<HashTags>>>> {

    public final String query;

    public final SearchViewModel viewModel;

    public HashTagSearchRequest(SearchViewModel viewModel, String query) {
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public final Single<ResponseModel<List<HashTags>>> apply(Long l) {
        return this.viewModel.getApiClient().fetchHashTags(WallpaperRequests.INSTANCE.buildSearchUrl(query, this.viewModel.getStorage().getGender(), 1, true));
    }
}
