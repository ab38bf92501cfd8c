package app.details.actions;

import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;

import app.common.wallpaper.setter.WallpaperSupport;

/**
 * Loads video and image wallpapers for a hashtag query and combines both results into one list.
 */
public final class HashTagLoader implements io.reactivex.functions.Function<kotlin.Triple<String, String, Boolean>, io.reactivex.Single<kotlin.Pair<Boolean, java.util.List<WallpaperModel>>>> {
    public final DetailViewModel viewModel;

    public HashTagLoader(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public io.reactivex.Single<kotlin.Pair<Boolean, java.util.List<WallpaperModel>>> apply(kotlin.Triple<String, String, Boolean> obj) {
        return (io.reactivex.Single<kotlin.Pair<Boolean, java.util.List<WallpaperModel>>>) a(obj);
    }

    public Object a(Object obj) {
        kotlin.Triple triple = (kotlin.Triple) obj;
        io.reactivex.Single pVar;
        String message;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(triple, "it");
        DetailViewModel detailViewModel = this.viewModel;
        // The video hashtag is the second value of the query. The image hashtags are the first.
        String str = (String) triple.getSecond();
        // More videos are fetched only when live wallpapers are supported and fewer than
        // initialBatchSize videos are held. Otherwise the cached videos are used as they are.
        if (WallpaperSupport.isLiveWallpaperSupported() && detailViewModel.videoWallpaperModels.size() < detailViewModel.initialBatchSize) {
            pVar = io.reactivex.Single.just(new kotlin.Pair<>(str, kotlin.collections.CollectionsKt.toMutableList(detailViewModel.videoWallpaperModels))).flatMap(new LoadMoreFunction<>(detailViewModel));
            message = "Single.just(Pair(hashTag\u2026          }\n            }";
        } else {
            pVar = io.reactivex.Single.just(kotlin.collections.CollectionsKt.toMutableList(detailViewModel.videoWallpaperModels));
            message = "Single.just(videoWallpaperModels.toMutableList())";
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pVar, message);
        DetailViewModel detailViewModel2 = this.viewModel;
        String str2 = (String) triple.getFirst();
        io.reactivex.Single pVar2;
        String message2;
        // The image limit is initialBatchSize times batchSize. For example, with 2 and 10, images
        // are fetched while fewer than 20 are held.
        if (detailViewModel2.imageWallpaperModels.size() < detailViewModel2.initialBatchSize * detailViewModel2.batchSize) {
            pVar2 = io.reactivex.Single.just(str2).map(new HashTagPageCountMapper<>(detailViewModel2)).flatMap(new WallpaperPageFetcher<>(detailViewModel2)).map(new CountryServerInfoMapper<>(detailViewModel2));
            message2 = "Single.just(hashTags).ma\u2026 result\n                }";
        } else {
            pVar2 = io.reactivex.Single.just(detailViewModel2.imageWallpaperModels);
            message2 = "Single.just(imageWallpaperModels)";
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pVar2, message2);
        // Both requests must succeed before ListCombiner builds the result.
        return io.reactivex.Single.zip(pVar, pVar2, new ListCombiner<>(this, triple));
    }
}
