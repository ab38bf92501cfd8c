/*
 * RxJava consumer that takes a hashtag response and passes its data list to the view model's
 * suggestion adapter through setData, which in HashTagAdapter also reports the new item count.
 */
package app.search;

import com.ixbevia.video.wallpapers.data.api.ResponseModel;
import com.ixbevia.video.wallpapers.data.model.HashTags;
import com.ixbevia.video.wallpapers.ui.search.SearchViewModel;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class ResponseDataConsumer implements Consumer<ResponseModel<List<HashTags>>> {

    public final SearchViewModel viewModel;

    public ResponseDataConsumer(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override
    public void accept(ResponseModel<List<HashTags>> r) {
        viewModel.getSuggestionAdapter().setData(r.getData());
    }
}
