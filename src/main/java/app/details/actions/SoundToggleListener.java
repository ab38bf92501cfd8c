/*
 * Click listener for the sound button on a video page. It switches the adapter's player between
 * full volume and mute. It also keeps the sound icon of the adapter's current item, and that
 * item's image view, in step.
 */
package app.details.actions;

import android.view.View;
import android.widget.ImageView;

import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;

import app.databinding2.AbstractDetailPagerItemBinding;
import app.player.ExoPlayVideo;

public final class SoundToggleListener implements View.OnClickListener {
    public final WallpaperPagerAdapter adapter;
    public final WallpaperModel wallpaper;

    public SoundToggleListener(WallpaperPagerAdapter wallpaperPagerAdapter, WallpaperModel wallpaperModel) {
        this.adapter = wallpaperPagerAdapter;
        this.wallpaper = wallpaperModel;
    }

    @Override
    public final void onClick(View view) {
        // The icon holds the state: a wallpaper not showing ic_sound is muted, so a click turns
        // sound on. For example, ic_no_sound gives volume 1.0 and icon ic_sound, while ic_sound
        // gives volume 0.0 and icon ic_no_sound.
        boolean turnOn = this.wallpaper.getSoundIcon() != R.drawable.ic_sound;
        WallpaperModel item = this.adapter.getItem(this.adapter.currentIndex);
        int icon = R.drawable.ic_sound;
        if (turnOn) {
            ExoPlayVideo videoPlayer = this.adapter.videoPlayer;
            if (videoPlayer != null) {
                videoPlayer.setVolume(1.0f);
            }
        } else {
            ExoPlayVideo videoPlayer = this.adapter.videoPlayer;
            if (videoPlayer != null) {
                videoPlayer.setVolume(0.0f);
            }
            icon = R.drawable.ic_no_sound;
        }
        item.setSoundIcon(icon);
        AbstractDetailPagerItemBinding dataBinding;
        PreviewViewHolder videoHolder = this.adapter.getVideoHolder(this.adapter.currentIndex);
        // With no video holder or binding for that index, only the model's icon changes.
        if (!(videoHolder == null || (dataBinding = videoHolder.dataBinding) == null)) {
            ImageView imageView = dataBinding.fullImageView;
            if (imageView != null) {
                imageView.setImageResource(item.getSoundIcon());
            }
        }
    }
}
