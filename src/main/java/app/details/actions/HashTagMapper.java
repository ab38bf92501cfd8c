/*
 * Chain function that takes a string, requires it to be non-null and returns the Single produced
 * by the view model's apiClient.sendStats for that string, adding no work of its own.
 */
package app.details.actions;

import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

public final class HashTagMapper implements io.reactivex.functions.Function<String, io.reactivex.Single<String>> {
    public final DetailViewModel viewModel;

    public HashTagMapper(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public io.reactivex.Single<String> apply(String obj) {
        return (io.reactivex.Single<String>) loadHashTags(obj);
    }

    public Object loadHashTags(Object obj) {
        String url = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "it");
        return this.viewModel.apiClient.sendStats(url);
    }
}
