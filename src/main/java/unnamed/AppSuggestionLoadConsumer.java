/*
 * Accepts an RxJava value and ignores it, using the event only to change the loading state of the
 * AppSuggestionViewModel held in target.
 */
package unnamed;

import com.ixbevia.video.wallpapers.ui.appsuggestion.AppSuggestionViewModel;

import io.reactivex.functions.Consumer;
import viewmodel.PremiumViewModel;

public final class AppSuggestionLoadConsumer<T> implements Consumer<Object> {
    public final int index;
    public final Object target;

    public AppSuggestionLoadConsumer(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object subscription) {
        // Index 0 passes true and 2 to showLoading, index 1 passes false and 3; any other index
        // throws a NullPointerException, and a target of another type fails the cast.
        int i = this.index;
        if (i == 0) {
            PremiumViewModel.showLoading$default((AppSuggestionViewModel) this.target, true, false, 2, null);
        } else if (i == 1) {
            PremiumViewModel.showLoading$default((AppSuggestionViewModel) this.target, false, false, 3, null);
        } else {
            throw null;
        }
    }
}
