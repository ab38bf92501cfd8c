/*
 * Builds the two lists for one load request from a Triple of image hashtags, video hashtag and
 * refresh flag. Videos are fetched through LoadMoreFunction only while live wallpapers are
 * supported and fewer than initialBatchSize are held. Images are fetched from the server only
 * while fewer than initialBatchSize times batchSize are held. Otherwise the lists already held are
 * used, and the two Singles are zipped by ListCombiner.
 */
package app.details.actions;

import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;

import app.common.wallpaper.setter.WallpaperSupport;

public final class HashTagLoader implements io.reactivex.functions.Function<kotlin.Triple<String, String, Boolean>, io.reactivex.Single<kotlin.Pair<Boolean, java.util.List<WallpaperModel>>>> {
    public final DetailViewModel viewModel;

    public HashTagLoader(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public io.reactivex.Single<kotlin.Pair<Boolean, java.util.List<WallpaperModel>>> apply(kotlin.Triple<String, String, Boolean> obj) {
        return (io.reactivex.Single<kotlin.Pair<Boolean, java.util.List<WallpaperModel>>>) loadLists(obj);
    }

    public Object loadLists(Object obj) {
        kotlin.Triple triple = (kotlin.Triple) obj;
        io.reactivex.Single videos;
        String videosMessage;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(triple, "it");
        DetailViewModel detailViewModel = this.viewModel;
        String videoHashTag = (String) triple.getSecond();
        if (WallpaperSupport.isLiveWallpaperSupported() && detailViewModel.videoWallpaperModels.size() < detailViewModel.initialBatchSize) {
            // The list is copied with toMutableList, so the chain works on its own list rather
            // than on the view model's field.
            videos = io.reactivex.Single.just(new kotlin.Pair<>(videoHashTag, kotlin.collections.CollectionsKt.toMutableList(detailViewModel.videoWallpaperModels))).flatMap(new LoadMoreFunction<>(detailViewModel));
            videosMessage = "Single.just(Pair(hashTag\u2026          }\n            }";
        } else {
            videos = io.reactivex.Single.just(kotlin.collections.CollectionsKt.toMutableList(detailViewModel.videoWallpaperModels));
            videosMessage = "Single.just(videoWallpaperModels.toMutableList())";
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(videos, videosMessage);
        String imageHashTags = (String) triple.getFirst();
        io.reactivex.Single images;
        String imagesMessage;
        // For example, with initialBatchSize 2 and batchSize 10, images are fetched while fewer
        // than 20 are held; with 20 or more, the imageWallpaperModels field itself is emitted.
        if (detailViewModel.imageWallpaperModels.size() < detailViewModel.initialBatchSize * detailViewModel.batchSize) {
            // The hashtags become a Pair with the stored page number, then a server request, then
            // a list mapped by CountryServerInfoMapper.
            images = io.reactivex.Single.just(imageHashTags).map(new HashTagPageCountMapper<>(detailViewModel)).flatMap(new WallpaperPageFetcher<>(detailViewModel)).map(new CountryServerInfoMapper<>(detailViewModel));
            imagesMessage = "Single.just(hashTags).ma\u2026 result\n                }";
        } else {
            images = io.reactivex.Single.just(detailViewModel.imageWallpaperModels);
            imagesMessage = "Single.just(imageWallpaperModels)";
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(images, imagesMessage);
        return io.reactivex.Single.zip(videos, images, new ListCombiner<>(this, triple));
    }
}
