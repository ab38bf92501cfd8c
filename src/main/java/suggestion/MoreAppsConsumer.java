/*
 * Success consumer for the suggested-apps request. It puts the response data into the view model's
 * adapter, trimming it to spanCount entries when the list is longer.
 */
package suggestion;

import app.databinding2.MoreAppBaseBinding;
import app.ui.gridadapter.BindingListAdapter;

import com.ixbevia.video.wallpapers.data.api.ResponseModel;
import com.ixbevia.video.wallpapers.data.model.MoreAppModel;
import com.ixbevia.video.wallpapers.ui.appsuggestion.AppSuggestionViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import io.reactivex.functions.Consumer;

public final class MoreAppsConsumer<T> implements Consumer {
    public final AppSuggestionViewModel viewModel;

    public MoreAppsConsumer(AppSuggestionViewModel appSuggestionViewModel) {
        this.viewModel = appSuggestionViewModel;
    }

    @Override
    public void accept(Object o) {
        ResponseModel responseModel = (ResponseModel) o;
        BindingListAdapter<MoreAppModel, MoreAppBaseBinding> bindingListAdapter;
        List list;
        List<MoreAppModel> data = responseModel.getData();
        int size = data.size();
        AppSuggestionViewModel appSuggestionViewModel = this.viewModel;
        // Lists no longer than spanCount are shown whole.
        if (size > appSuggestionViewModel.spanCount) {
            // Take consecutive entries from a random start, wrapping around the list.
            ArrayList selection = new ArrayList();
            // Example: size 5, spanCount 3 and a random start of 3 give indices 3 and 4, then wrap
            // to 0. Since spanCount is below size, the loop stops before any index repeats.
            int index = new Random().nextInt(size);
            while (true) {
                selection.add(data.get(index));
                if (selection.size() == appSuggestionViewModel.spanCount) {
                    bindingListAdapter = appSuggestionViewModel.adapter;
                    list = selection;
                    break;
                }
                index++;
                if (index == size) {
                    index = 0;
                }
            }
        } else {
            bindingListAdapter = appSuggestionViewModel.adapter;
            list = responseModel.getData();
        }
        // setData receives either the wrapped selection or the response's own list.
        bindingListAdapter.setData(list);
    }
}
