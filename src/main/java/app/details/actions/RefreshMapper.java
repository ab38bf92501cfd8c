package app.details.actions;

import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

/**
 * Turns the refresh flag into the hashtag loading chain. The flag travels with it, so
 * HashTagsMapper knows whether this is a refresh.
 */
public final class RefreshMapper implements io.reactivex.functions.Function<Boolean, io.reactivex.Single<kotlin.Triple<String, String, Boolean>>> {
    public final DetailViewModel viewModel;

    public RefreshMapper(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public io.reactivex.Single<kotlin.Triple<String, String, Boolean>> apply(Boolean obj) {
        return (io.reactivex.Single<kotlin.Triple<String, String, Boolean>>) toHashTags(obj);
    }

    public Object toHashTags(Object obj) {
        Boolean bool = (Boolean) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bool, "it");
        // The flag is passed on unchanged.
        io.reactivex.Single chain = io.reactivex.Single.just(bool).map(new HashTagsMapper<>(this.viewModel));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(chain, "Single.just(isRefresh).m\u2026)\n            }\n        }");
        return chain;
    }
}
