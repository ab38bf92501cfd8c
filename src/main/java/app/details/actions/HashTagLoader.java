package app.details.actions;

import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

import app.common.wallpaper.setter.WallpaperSupport;

/**
 * Loads video and image wallpapers for a hashtag query and combines both results into one list.
 */
public final class HashTagLoader<T, R> implements w.a.x.d {
    public final DetailViewModel viewModel;

    public HashTagLoader(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public Object a(Object obj) {
        n.n_2 triple = (n.n_2) obj;
        w.a.p pVar;
        String message;
        n.y.c.j.e(triple, "it");
        DetailViewModel detailViewModel = this.viewModel;
        // The video hashtag is the second value of the query. The image hashtags are the first.
        String str = (String) triple.g;
        // More videos are fetched only when live wallpapers are supported and fewer than
        // initialBatchSize videos are held. Otherwise the cached videos are used as they are.
        if (WallpaperSupport.isLiveWallpaperSupported() && detailViewModel.videoWallpaperModels.size() < detailViewModel.initialBatchSize) {
            pVar = w.a.p.i(new n.j<>(str, n.u.g.I(detailViewModel.videoWallpaperModels))).f(new LoadMoreFunction<>(detailViewModel));
            message = "Single.just(Pair(hashTag\u2026          }\n            }";
        } else {
            pVar = w.a.p.i(n.u.g.I(detailViewModel.videoWallpaperModels));
            message = "Single.just(videoWallpaperModels.toMutableList())";
        }
        n.y.c.j.d(pVar, message);
        DetailViewModel detailViewModel2 = this.viewModel;
        String str2 = (String) triple.f;
        w.a.p pVar2;
        String message2;
        // The image limit is initialBatchSize times batchSize. For example, with 2 and 10, images
        // are fetched while fewer than 20 are held.
        if (detailViewModel2.imageWallpaperModels.size() < detailViewModel2.initialBatchSize * detailViewModel2.batchSize) {
            pVar2 = w.a.p.i(str2).j(new HashTagPageCountMapper<>(detailViewModel2)).f(new WallpaperPageFetcher<>(detailViewModel2)).j(new CountryServerInfoMapper<>(detailViewModel2));
            message2 = "Single.just(hashTags).ma\u2026 result\n                }";
        } else {
            pVar2 = w.a.p.i(detailViewModel2.imageWallpaperModels);
            message2 = "Single.just(imageWallpaperModels)";
        }
        n.y.c.j.d(pVar2, message2);
        // Both requests must succeed before ListCombiner builds the result.
        return w.a.p.r(pVar, pVar2, new ListCombiner<>(this, triple));
    }
}
