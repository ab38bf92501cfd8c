/*
 * RxJava consumer that takes each emitted list of wallpapers and hands it to the view model's main
 * adapter through replaceItems, so the results grid shows that list.
 */
package app.search;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.search.SearchViewModel;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class AdapterListConsumer<T> implements Consumer<List<WallpaperModel>> {

    public final SearchViewModel viewModel;

    public AdapterListConsumer(SearchViewModel searchViewModel) {
        viewModel = searchViewModel;
    }

    @Override
    public void accept(List<WallpaperModel> list) {
        viewModel.getAdapter().replaceItems(list);
    }
}
