/*
 * Answers AdLoader's reward callbacks for a DetailFragment. The placement string carries the page
 * index, which is parsed back both when the ad is requested and when it is earned. An earned
 * reward runs RewardAdFunction2 on the view model off the main thread and also releases the
 * set-wallpaper choice that SetWallpaperDialog held back.
 */
package app.details.actions;

import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

import app.ads.loader.AdLoader;
import app.dialog.RewardAdDialog;
import app.dialog.SkipRewardDialog;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The detail screen's side of the rewarded ad: it explains the ad before it is shown, and takes
 * its reward, which marks the page's wallpaper and sets it.
 */
public final class DetailHost implements AdLoader.RewardListener {
    public final DetailFragment this$0;
    public Disposable rewardDisposable;

    public DetailHost(DetailFragment detailFragment) {
        this.this$0 = detailFragment;
    }

    @Override
    public void onRewardRequested(boolean explain, String placement) {
        // The placement must be a decimal page index, since parseInt reads it.
        this$0.adPosition = Integer.parseInt(placement);
        if (!explain) {
            AdLoader.INSTANCE.showRewardedAd(this$0.requireActivity(), placement);
            return;
        }
        // Watching shows the ad; skipping explains what is lost and asks again.
        RewardAdDialog dialog = new RewardAdDialog();
        dialog.onResult = watch -> {
            if (watch) {
                AdLoader.INSTANCE.showRewardedAd(this$0.requireActivity(), placement);
            } else {
                SkipRewardDialog skip = new SkipRewardDialog();
                skip.onResult = new RewardAdDialogCallback(this);
                skip.show(this$0.getChildFragmentManager(), SkipRewardDialog.class.getName());
            }
            return kotlin.Unit.INSTANCE;
        };
        dialog.show(this$0.getChildFragmentManager(), RewardAdDialog.class.getName());
    }

    @Override
    public void onRewardEarned(String placement) {
        DetailViewModel viewModel = this$0.getViewModel();
        // The placement becomes the Integer input of the view model's completable. The work runs
        // on the io scheduler, and its result is logged on the main thread; errors are swallowed.
        // A later reward replaces the stored Disposable.
        rewardDisposable = Single.just(Integer.valueOf(placement)).flatMapCompletable(new RewardAdFunction2<>(viewModel))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(RewardEarnedLogger.INSTANCE, SilentErrorConsumer2.INSTANCE);
        // Runs right away, without waiting for the completable above to finish.
        this$0.continueSetWallpaper();
    }
}
