package unnamed;

import com.ixbevia.video.wallpapers.ui.search.SearchViewModel;

import n.u.n_2;
import w.a.x.c;

/**
 * Both indices react to an error by passing n_2.f to the suggestion adapter. The error itself is
 * ignored.
 */
public final class SearchErrorConsumer<T> implements c {
    public final int index;
    public final Object target;

    public SearchErrorConsumer(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override // w.a.x.c
    public final void f(Object th) {
        int i = this.index;
        if (i == 0) {
            ((SearchViewModel) this.target).suggestionAdapter.m(n_2.f);
        } else if (i == 1) {
            ((SearchViewModel) this.target).suggestionAdapter.m(n_2.f);
        } else {
            throw null;
        }
    }
}
