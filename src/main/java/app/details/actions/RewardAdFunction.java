/*
 * Zero-argument callback for setting a wallpaper. If DetailFragment.isRewardRequired is false, or
 * a reward ad was already shown for this wallpaper, it goes straight to continueSetWallpaper.
 * Otherwise it shows a reward ad for the fragment's rewardPlacement instead of setting the
 * wallpaper.
 */
package app.details.actions;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;

import app.ads.loader.AdLoader;

public final class RewardAdFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final DetailFragment $this_run;
    public final WallpaperModel $wallpaper;

    public RewardAdFunction(DetailFragment detailFragment, WallpaperModel wallpaperModel) {
        super(0);
        this.$this_run = detailFragment;
        this.$wallpaper = wallpaperModel;
    }

    @Override
    public Object invoke() {
        return b();
    }

    public Object b() {
        if (!DetailFragment.isRewardRequired(this.$this_run) || this.$wallpaper.getHasShownRewardAd()) {
            this.$this_run.continueSetWallpaper();
        } else {
            AdLoader.showRewardAd(true, String.valueOf(this.$this_run.rewardPlacement));
        }
        return kotlin.Unit.INSTANCE;
    }
}
