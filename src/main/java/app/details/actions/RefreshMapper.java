package app.details.actions;

import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

/**
 * Turns the refresh flag into the hashtag loading chain. The flag travels with it, so
 * RefreshHashTagsMapper knows whether this is a refresh.
 */
public final class RefreshMapper<T, R> implements w.a.x.d {
    public final DetailViewModel viewModel;

    public RefreshMapper(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public Object a(Object obj) {
        Boolean bool = (Boolean) obj;
        n.y.c.j.e(bool, "it");
        DetailViewModel detailViewModel = this.viewModel;
        boolean booleanValue = bool;
        // The flag is passed on unchanged.
        w.a.p m = w.a.p.i(booleanValue).j(new RefreshHashTagsMapper<>(detailViewModel));
        n.y.c.j.d(m, "Single.just(isRefresh).m\u2026)\n            }\n        }");
        return m;
    }
}
