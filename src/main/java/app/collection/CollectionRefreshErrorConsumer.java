/*
 * Error handler that only clears the adapter's loading footer; it neither inspects nor rethrows
 * the throwable.
 */
package app.collection;

import com.ixbevia.video.wallpapers.ui.collection.CollectionViewModel;

import io.reactivex.functions.Consumer;

public final class CollectionRefreshErrorConsumer<T> implements Consumer<Throwable> {
public final CollectionViewModel viewModel;

public CollectionRefreshErrorConsumer(CollectionViewModel collectionViewModel) {
        this.viewModel = collectionViewModel;
        }

@Override
public void accept(Throwable th) {
        viewModel.adapter.clearLoadingFooter();
    }
}
