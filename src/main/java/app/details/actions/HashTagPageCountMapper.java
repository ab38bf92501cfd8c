/*
 * Pairs the incoming hashtag string with the stored page number as text, producing the Pair that
 * WallpaperPageFetcher reads as hashtags first and page second. For example, tags with stored page
 * 4 give Pair(tags, "4").
 */
package app.details.actions;

import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

public final class HashTagPageCountMapper<T, R> implements io.reactivex.functions.Function {
    public final DetailViewModel viewModel;

    public HashTagPageCountMapper(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public Object apply(Object obj) {
        return withPageNumber(obj);
    }

    public Object withPageNumber(Object obj) {
        String hashTags = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hashTags, "it");
        return new kotlin.Pair<>(hashTags, String.valueOf(viewModel.storage.getPageNumber()));
    }
}
