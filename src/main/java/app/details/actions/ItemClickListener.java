/*
 * Click listener bound to one pager item. The position and wallpaper are fixed when the listener
 * is created, while the adapter's onItemClick callback is read at click time. A click with no
 * callback set is ignored; otherwise both values are passed to the callback.
 */
package app.details.actions;

import android.view.View;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;

public final class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final WallpaperModel wallpaper;
    public final WallpaperPagerAdapter adapter;

    public ItemClickListener(WallpaperPagerAdapter wallpaperPagerAdapter, int position, WallpaperModel wallpaperModel) {
        this.adapter = wallpaperPagerAdapter;
        this.position = position;
        this.wallpaper = wallpaperModel;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.functions.Function2 onItemClick = this.adapter.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(this.position, this.wallpaper);
        }
    }
}
