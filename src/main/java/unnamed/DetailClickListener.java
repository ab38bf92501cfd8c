/*
 * Handles clicks on the wallpaper detail screen, with the index choosing the action for the
 * DetailFragment held in target. Index 0 goes back, and index 1 shares or downloads the wallpaper
 * at the fragment's current pager position. Index 2 toggles the pager adapter's auto-play preview
 * and swaps the arrow icon that shows its state.
 */
package unnamed;

import android.view.View;

import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;

import app.databinding2.PagerScreenBaseBinding;
import app.details.actions.BaseBindingHolder;
import app.details.actions.DetailFragment;
import app.details.actions.PreviewViewHolder;
import app.details.actions.WallpaperPagerAdapter;
import app.ui.FileUtils;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class DetailClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public DetailClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                long currentTimeMillis = System.currentTimeMillis();
                Intrinsics.checkNotNullExpressionValue(view, "it");
                Object tag = view.getTag();
                if (!(tag instanceof Long)) {
                    tag = null;
                }
                Long lastClick = (Long) tag;
                // Clicks less than 1000 ms apart are dropped. The last accepted time lives in the
                // view's tag, and a missing or non-Long tag counts as 0, so the first click always
                // passes. For example, an accepted click at 5000 followed by one at 5600 gives 600
                // and is ignored.
                if (currentTimeMillis - (lastClick != null ? lastClick.longValue() : 0L) >= 1000) {
                    view.setTag(Long.valueOf(currentTimeMillis));
                    WallpaperModel itemOrNull = ((DetailFragment) this.target).getViewModel().adapter.getItemOrNull(((DetailFragment) this.target).currentPosition);
                    if (itemOrNull != null) {
                        // Items already on local storage are shared at once; others are downloaded
                        // with code 100, which WallpaperDownloadObserver answers by sharing the
                        // downloaded file.
                        if (itemOrNull.isFromLocalStorage()) {
                            if (!FileUtils.shareWallpaper(((DetailFragment) this.target).activity(), itemOrNull)) {
                                ((DetailFragment) this.target).showToastText("Error setting sharing service");
                            }
                        } else {
                            ((DetailFragment) this.target).downloadWallpaper(100);
                        }
                    }
                }
            } else if (i == 2) {
                WallpaperPagerAdapter wallpaperPagerAdapter = ((DetailFragment) this.target).getViewModel().adapter;
                wallpaperPagerAdapter.autoPlay = !wallpaperPagerAdapter.autoPlay;
                // Only PreviewViewHolder items among the active views are updated to the new
                // auto-play state; other holders are skipped.
                Iterator it = wallpaperPagerAdapter.getActiveViews().iterator();
                while (it.hasNext()) {
                    BaseBindingHolder baseBindingHolder = (BaseBindingHolder) it.next();
                    if (baseBindingHolder instanceof PreviewViewHolder) {
                        ((PreviewViewHolder) baseBindingHolder).showPreview(wallpaperPagerAdapter.autoPlay, false);
                    }
                }
                wallpaperPagerAdapter.refreshTime();
                ((PagerScreenBaseBinding) ((DetailFragment) this.target).getBinding()).arrowImage.setImageResource(((DetailFragment) this.target).getViewModel().adapter.autoPlay ? R.drawable.ic_home_screen : R.drawable.ic_lock_screen);
            } else {
                throw null;
            }
        } else {
            ((DetailFragment) this.target).handleBackPress();
        }
    }
}
