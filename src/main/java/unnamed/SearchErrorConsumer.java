package unnamed;

import com.ixbevia.video.wallpapers.ui.search.SearchViewModel;

import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;

/**
 * Both indices react to an error by passing an empty list to the suggestion adapter. The error itself is
 * ignored.
 */
public final class SearchErrorConsumer implements Consumer<Throwable> {
    public final int index;
    public final Object target;

    public SearchErrorConsumer(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Throwable th) {
        clearSuggestions(th);
    }

    public final void clearSuggestions(Object th) {
        int i = this.index;
        if (i == 0) {
            ((SearchViewModel) this.target).suggestionAdapter.setData(CollectionsKt.emptyList());
        } else if (i == 1) {
            ((SearchViewModel) this.target).suggestionAdapter.setData(CollectionsKt.emptyList());
        } else {
            throw null;
        }
    }
}
