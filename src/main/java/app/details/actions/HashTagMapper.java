package app.details.actions;

import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

/**
 * Turns a hashtag string into the API client's hashtag request.
 */
public final class HashTagMapper<T, R> implements w.a.x.d {
    public final DetailViewModel viewModel;

    public HashTagMapper(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public Object a(Object obj) {
        String str = (String) obj;
        n.y.c.j.e(str, "it");
        return this.viewModel.apiClient.loadHashTags(str);
    }
}
