/*
 * Routes a view click to the target's handleBackPress, taking the target as a SearchFragment. The
 * index only chooses the branch. The cast happens on each click, so a target of another type fails
 * only when clicked.
 */
package unnamed;

import android.view.View;

import app.search.SearchFragment;

/**
 * Both indices run the SearchFragment back handling. Any other index throws a
 * NullPointerException.
 */
public final class SearchBackClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public SearchBackClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                ((SearchFragment) this.target).handleBackPress();
                return;
            }
            throw null;
        }
        ((SearchFragment) this.target).handleBackPress();
    }
}
