/*
 * Runs as an RxJava Action that ends the loading state of the AppSuggestionViewModel held in
 * target.
 */
package unnamed;

import com.ixbevia.video.wallpapers.ui.appsuggestion.AppSuggestionViewModel;

import io.reactivex.functions.Action;

public final class AppSuggestionRefreshTask implements Action {
    public final int index;
    public final Object target;

    public AppSuggestionRefreshTask(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        // Indices 0 and 1 do the same thing; any other index throws a NullPointerException instead
        // of running.
        int i = this.index;
        if (i == 0) {
            ((AppSuggestionViewModel) target).finishLoading();
        } else if (i == 1) {
            ((AppSuggestionViewModel) target).finishLoading();
        } else {
            throw null;
        }
    }
}
