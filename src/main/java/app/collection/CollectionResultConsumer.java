/*
 * Appends a batch of preloaded categories to the adapter, then sets footer visibility from whether
 * viewModel.categories is now empty.
 */
package app.collection;

import com.ixbevia.video.wallpapers.data.model.CategoryModel;
import com.ixbevia.video.wallpapers.ui.collection.CollectionViewModel;

import app.ui.gridadapter.PagedGridAdapter;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class CollectionResultConsumer<T> implements Consumer<List<CategoryModel>> {
public final CollectionViewModel viewModel;

public CollectionResultConsumer(CollectionViewModel collectionViewModel) {
        this.viewModel = collectionViewModel;
        }

@Override
public void accept(List<CategoryModel> list) {
        PagedGridAdapter<CategoryModel> adapter = viewModel.adapter;
        // appendItems adds the batch after the existing tiles, whereas CollectionSuccessConsumer
        // uses replaceItems for the first load.
        adapter.appendItems(list);
   CollectionViewModel collectionViewModel = viewModel;
  // The footer shows while viewModel.categories still has entries and is hidden once it is empty.
  collectionViewModel.adapter.setFooterHidden(collectionViewModel.categories.isEmpty());
  }
  }
