package app.details.actions;

import com.ixbevia.video.wallpapers.App;
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

import java.util.Arrays;

import app.config.RemoteConfig;
import app.model.ApiConstants.WallpaperRequests;

/**
 * Builds the hashtag page request from the page number and hashtags received from
 * HashTagPageCountMapper, and returns the wallpaper request.
 */
public final class WallpaperPageFetcher<T, R> implements io.reactivex.functions.Function {
    public final DetailViewModel viewModel;

    public WallpaperPageFetcher(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public Object apply(Object obj) {
        return a(obj);
    }

    public Object a(Object obj) {
        kotlin.Pair pair = (kotlin.Pair) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "data");
        WallpaperRequests wallpaperRequests = WallpaperRequests.INSTANCE;
        // The second value is the page number and the first holds the hashtags.
        String component2 = (String) pair.getSecond();
        String gender = this.viewModel.storage.getGender();
        Object component1 = pair.getFirst();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(component1, "data.first");
        String str = (String) component1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(component2, "pageNumber");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gender, "gender");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "hashTags");
        String baseUrl = wallpaperRequests.baseUrl;
        // Six format arguments, in order: the hashtags passed through y0, apiKey, the page, the
        // app version, the gender, and the country code resolved from the app context. Their order
        // must match hashTagUrlFormat.
        String path = String.format(wallpaperRequests.hashTagUrlFormat,
                Arrays.copyOf(new Object[]{app.util.ViewUtils.encodeHashTags(str), wallpaperRequests.apiKey, component2, wallpaperRequests.getAppVersion(), gender, RemoteConfig.getCountryCode(App.getContext())}, 6));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path, "java.lang.String.format(format, *args)");
        String stringPlus = baseUrl + path;
        DetailViewModel detailViewModel = this.viewModel;
        io.reactivex.Single pVar;
        // Once a country response has returned wallpapers, isRefreshing is set and only the main
        // URL is requested.
        if (detailViewModel.isRefreshing) {
            pVar = detailViewModel.apiClient.getListWallpapers(stringPlus);
        } else {
            StringBuilder builder = new StringBuilder(WallpaperRequests.INSTANCE.countryServerUrl + "?country=");
            RemoteConfig resolver = RemoteConfig.INSTANCE;
            // Made of countryServerUrl, "?country=", the static CountryCode value, "&page=" and
            // the page number. For example, with country "US" and page "3" the URL ends in
            // "?country=US&page=3".
            String countryUrl = new StringBuilder(builder.append(RemoteConfig.getCountryName()).toString() + "&page=")
                    .append((String) pair.getSecond()).toString();
            io.reactivex.Single pVar2 = this.viewModel.apiClient.getListWallpapers(stringPlus);
            io.reactivex.Single countrySingle = this.viewModel.apiClient.getListWallpapers(countryUrl);
            // A non-empty country result sets isRefreshing for later pages.
            HasWallpapersConsumer consumer = new HasWallpapersConsumer<>(this);
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(consumer, "onAfterSuccess is null");
            io.reactivex.Single doOnSuccess = countrySingle.doAfterSuccess(consumer);
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(doOnSuccess, "resumeSingleInCaseOfError is null");
            io.reactivex.functions.Function resumeFunction = io.reactivex.internal.functions.Functions.justFunction(doOnSuccess);
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(resumeFunction, "resumeFunctionInCaseOfError is null");
            // Falls back to the country server when the main request fails.
            pVar = pVar2.onErrorResumeNext(resumeFunction);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pVar, "apiClient.getListWallpap\u2026                       })");
        }
        // Both branches end in the same EmptyServerInfoMapper step.
        return pVar.map(new EmptyServerInfoMapper<>(this));
    }
}
