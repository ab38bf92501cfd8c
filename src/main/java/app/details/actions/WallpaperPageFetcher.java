package app.details.actions;

import com.ixbevia.video.wallpapers.App;
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

import java.util.Arrays;

import app.remote.CountryInfo;
import app.remote.request.WallpaperRequests;

/**
 * Builds the hashtag page request from the page number and hashtags received from
 * HashTagPageCountMapper, and returns the wallpaper request.
 */
public final class WallpaperPageFetcher<T, R> implements w.a.x.d {
    public final DetailViewModel viewModel;

    public WallpaperPageFetcher(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public Object a(Object obj) {
        n.j pair = (n.j) obj;
        n.y.c.j.e(pair, "data");
        WallpaperRequests wallpaperRequests = WallpaperRequests.INSTANCE;
        // The second value is the page number and the first holds the hashtags.
        String component2 = (String) pair.g;
        String gender = this.viewModel.storage.getGender();
        Object component1 = pair.f;
        n.y.c.j.d(component1, "data.first");
        String str = (String) component1;
        n.y.c.j.e(component2, "pageNumber");
        n.y.c.j.e(gender, "gender");
        n.y.c.j.e(str, "hashTags");
        String baseUrl = wallpaperRequests.baseUrl;
        // Six format arguments, in order: the hashtags passed through y0, apiKey, the page, the
        // app version, the gender, and the country code resolved from the app context. Their order
        // must match hashTagUrlFormat.
        String path = String.format(wallpaperRequests.hashTagUrlFormat,
                Arrays.copyOf(new Object[]{t.z.t_2.y0(str), wallpaperRequests.apiKey, component2, wallpaperRequests.getAppVersion(), gender, CountryInfo.RESOLVER.getCountryCode(App.getContext())}, 6));
        n.y.c.j.d(path, "java.lang.String.format(format, *args)");
        String stringPlus = baseUrl + path;
        DetailViewModel detailViewModel = this.viewModel;
        w.a.p pVar;
        // Once a country response has returned wallpapers, isRefreshing is set and only the main
        // URL is requested.
        if (detailViewModel.isRefreshing) {
            pVar = detailViewModel.apiClient.getListWallpapers(stringPlus);
        } else {
            StringBuilder builder = e.c.b.a.a.w(e.c.b.a.a.l(WallpaperRequests.INSTANCE.countryServerUrl, "?country="));
            CountryInfo.Resolver resolver = CountryInfo.RESOLVER;
            // Made of countryServerUrl, "?country=", the static CountryCode value, "&page=" and
            // the page number. For example, with country "US" and page "3" the URL ends in
            // "?country=US&page=3".
            String countryUrl = e.c.b.a.a.w(e.c.b.a.a.l(builder.append(CountryInfo.countryCode).toString(), "&page="))
                    .append((String) pair.g).toString();
            w.a.p pVar2 = this.viewModel.apiClient.getListWallpapers(stringPlus);
            w.a.p countrySingle = this.viewModel.apiClient.getListWallpapers(countryUrl);
            // A non-empty country result sets isRefreshing for later pages.
            HasWallpapersConsumer consumer = new HasWallpapersConsumer<>(this);
            w.a.y.b.b.a(consumer, "onAfterSuccess is null");
            w.a.y.e.e.c doOnSuccess = new w.a.y.e.e.c<>(countrySingle, consumer);
            w.a.y.b.b.a(doOnSuccess, "resumeSingleInCaseOfError is null");
            w.a.y.b.a.h resumeFunction = new w.a.y.b.a.h<>(doOnSuccess);
            w.a.y.b.b.a(resumeFunction, "resumeFunctionInCaseOfError is null");
            // Falls back to the country server when the main request fails.
            pVar = new w.a.y.e.e.n_2<>(pVar2, resumeFunction);
            n.y.c.j.d(pVar, "apiClient.getListWallpap\u2026                       })");
        }
        // Both branches end in the same EmptyServerInfoMapper step.
        return pVar.j(new EmptyServerInfoMapper<>(this));
    }
}
