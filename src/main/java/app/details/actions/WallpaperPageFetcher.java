/*
 * Turns a Pair of hashtags and page number into a request for a page of wallpapers. It formats the
 * main URL from the request constants. Unless the view model's isRefreshing flag is set, it falls
 * back to a country-server URL when the main request fails. After a successful country response,
 * HasWallpapersConsumer may set isRefreshing, so later pages go only to the main URL. Every result
 * is mapped by EmptyServerInfoMapper.
 */
package app.details.actions;

import com.ixbevia.video.wallpapers.App;
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

import java.util.Arrays;

import app.config.RemoteConfig;
import app.model.ApiConstants.WallpaperRequests;

public final class WallpaperPageFetcher<T, R> implements io.reactivex.functions.Function {
    public final DetailViewModel viewModel;

    public WallpaperPageFetcher(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public Object apply(Object obj) {
        return fetchPage(obj);
    }

    public Object fetchPage(Object obj) {
        kotlin.Pair pair = (kotlin.Pair) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "data");
        WallpaperRequests wallpaperRequests = WallpaperRequests.INSTANCE;
        // The Pair comes from HashTagPageCountMapper, with the hashtags first and the page number
        // as text second.
        String pageNumber = (String) pair.getSecond();
        String gender = this.viewModel.storage.getGender();
        Object first = pair.getFirst();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(first, "data.first");
        String hashTags = (String) first;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pageNumber, "pageNumber");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gender, "gender");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hashTags, "hashTags");
        String baseUrl = wallpaperRequests.baseUrl;
        // Six format arguments, in order: the hashtags passed through encodeHashTags, apiKey, the page, the
        // app version, the gender, and the country code resolved from the app context. Their order
        // must match hashTagUrlFormat.
        String path = String.format(wallpaperRequests.hashTagUrlFormat,
                Arrays.copyOf(new Object[]{app.util.ViewUtils.encodeHashTags(hashTags), wallpaperRequests.apiKey, pageNumber, wallpaperRequests.getAppVersion(), gender, RemoteConfig.getCountryCode(App.getContext())}, 6));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path, "java.lang.String.format(format, *args)");
        String mainUrl = baseUrl + path;
        DetailViewModel detailViewModel = this.viewModel;
        io.reactivex.Single request;
        // When isRefreshing is set there is no fallback, so a failed main request fails the whole
        // Single.
        if (detailViewModel.isRefreshing) {
            request = detailViewModel.apiClient.getListWallpapers(mainUrl);
        } else {
            // For example, page "3" gives countryServerUrl?country=<country name>&page=3.
            StringBuilder builder = new StringBuilder(WallpaperRequests.INSTANCE.countryServerUrl + "?country=");
            String countryUrl = new StringBuilder(builder.append(RemoteConfig.getCountryName()).toString() + "&page=")
                    .append((String) pair.getSecond()).toString();
            io.reactivex.Single mainRequest = this.viewModel.apiClient.getListWallpapers(mainUrl);
            io.reactivex.Single countrySingle = this.viewModel.apiClient.getListWallpapers(countryUrl);
            HasWallpapersConsumer consumer = new HasWallpapersConsumer<>(this);
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(consumer, "onAfterSuccess is null");
            // doAfterSuccess runs the consumer after the value has gone downstream, so the flag it
            // may set affects only later fetches, not this page.
            io.reactivex.Single doOnSuccess = countrySingle.doAfterSuccess(consumer);
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(doOnSuccess, "resumeSingleInCaseOfError is null");
            // justFunction returns the same country Single for any error, so every kind of
            // main-request failure leads to the fallback.
            io.reactivex.functions.Function resumeFunction = io.reactivex.internal.functions.Functions.justFunction(doOnSuccess);
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(resumeFunction, "resumeFunctionInCaseOfError is null");
            // Falls back to the country server when the main request fails.
            request = mainRequest.onErrorResumeNext(resumeFunction);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(request, "apiClient.getListWallpap\u2026                       })");
        }
        return request.map(new EmptyServerInfoMapper<>(this));
    }
}
