package app.details.actions;

import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

/**
 * Takes the hashtag string and attaches the current storage page number for the page request.
 */
public final class HashTagPageCountMapper<T, R> implements w.a.x.d {
    public final DetailViewModel viewModel;

    public HashTagPageCountMapper(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public Object a(Object obj) {
        String str = (String) obj;
        n.y.c.j.e(str, "it");
        // The page number is passed on as text because WallpaperPageFetcher formats it into the
        // request URL.
        return new n.j<>(str, String.valueOf(viewModel.storage.getPageNumber()));
    }
}
