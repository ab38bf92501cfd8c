package app.collection;

import com.ixbevia.video.wallpapers.App;
import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.data.model.CategoryModel;
import com.ixbevia.video.wallpapers.ui.collection.CollectionViewModel;

import app.core.device.DeviceCheck;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class CollectionSuccessConsumer<T> implements Consumer<List<CategoryModel>> {
public final CollectionViewModel viewModel;

public CollectionSuccessConsumer(CollectionViewModel collectionViewModel) {
        this.viewModel = collectionViewModel;
        }

@Override
public void accept(List<CategoryModel> list) {
        // The categories wait in the preload list for their previews.
        viewModel.categories.addAll(list);
        // The live-wallpaper entry is inserted at index 0 only on supported devices. This requires
        // the received list to be mutable.
        if (DeviceCheck.isSupported()) {
        list.add(0, new CategoryModel(
        CategoryModel.Companion.getVIDEO_CATEGORY_ID(),
        App.getInstance().getString(R.string.live_wallpaper)));
        }
   viewModel.adapter.replaceItems(list);
   CollectionViewModel collectionViewModel = viewModel;
  // The footer depends on viewModel.categories, not on the received list. It shows, so that
  // load-more preloads them, while entries remain and is hidden once the list is empty.
  collectionViewModel.adapter.setFooterHidden(collectionViewModel.categories.isEmpty());
  }
  }
