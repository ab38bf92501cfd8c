/*
 * Toggles the favorite flag of the wallpaper on the pager's current page and saves it in the
 * background. The save runs through ToggleFavoriteFunction on the io scheduler, and its result is
 * delivered on the main thread. Both the success and the error subscriber are given
 * FavoriteCompletion, which updates the fragment or shows a toast. The new disposable is stored on
 * the view model so that the next click can cancel it.
 */
package app.details.actions;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

import analytics.AnalyticsTracker;
import app.databinding2.PagerScreenBaseBinding;

public final class FavoriteClickListener implements View.OnClickListener {
    public final DetailFragment fragment;

    static final class FavoriteCompletion extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        final FavoriteClickListener listener;

        FavoriteCompletion(FavoriteClickListener favoriteClickListener) {
            super(1);
            this.listener = favoriteClickListener;
        }

        @Override
        public Object invoke(Object obj) {
          return onSaved(obj);
        }

        /**
         * A non-null model tells the fragment the favorite was updated, while null shows a fixed
         * toast text instead; either way it returns Unit, as a Kotlin Function1 must.
         */
        public Object onSaved(Object obj) {
            WallpaperModel wallpaperModel = (WallpaperModel) obj;
            if (wallpaperModel != null) {
                DetailFragment.onFavoriteUpdated(this.listener.fragment, wallpaperModel, true);
            } else {
                this.listener.fragment.showToastText("That bai");
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    public FavoriteClickListener(DetailFragment detailFragment) {
        this.fragment = detailFragment;
    }

    @Override
    public final void onClick(View view) {
        DetailViewModel viewModel = this.fragment.getViewModel();
        ViewPager viewPager = this.fragment.getBinding().viewPager;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewPager, "dataBinding.viewPager");
        int currentItem = viewPager.getCurrentItem();
        FavoriteCompletion completion = new FavoriteCompletion(this);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        // When the current page has no item, the click does nothing: there is no toggle, no save
        // and no event.
        WallpaperModel wallpaper = viewModel.adapter.getItemOrNull(currentItem);
        if (wallpaper != null) {
            // The flag is flipped before the save, so the saved model and the check below both see
            // the new state; for example, false becomes true, which saves it and logs the event.
            wallpaper.setFavorite(!wallpaper.isFavorite());
            io.reactivex.disposables.Disposable favoriteDisposable = viewModel.favoriteDisposable;
            // Only one favorite save is tracked. The earlier one is disposed before the new
            // one replaces it.
            if (favoriteDisposable != null) {
                favoriteDisposable.dispose();
            }
            // doOnError only ignores the error here; the error still reaches the error subscriber
            // given below.
            io.reactivex.Completable completable = io.reactivex.Single.just(wallpaper).flatMapCompletable(new ToggleFavoriteFunction<>(viewModel)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnError(IgnoreErrorConsumer.INSTANCE);
            NoOpAction finallyAction = NoOpAction.instance;
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(finallyAction, "onFinally is null");
            io.reactivex.disposables.Disposable disposable = completable.doFinally(finallyAction).subscribe(new WallpaperCallbackAction(completion, wallpaper), new ErrorConsumer<>(completion));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(disposable, "Single.just(model).flatM\u2026voke(null)\n            })");
            viewModel.favoriteDisposable = disposable;
            // Only adding a favorite notifies the view model and logs an analytics event; removing
            // one does neither.
            if (wallpaper.isFavorite()) {
                viewModel.onFavoriteAdded(wallpaper);
                AnalyticsTracker.Companion.logEvent$default(AnalyticsTracker.companion, AnalyticsTracker.EventType.FavoriteWallpaper, wallpaper.getId(),
                        wallpaper.getName(), 0L, 8);
            }
        }
    }
}
