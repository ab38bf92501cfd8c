/*
 * Creates the LiveWallpaper service, saves the path of a small video file and turns sound off,
 * then drives its VideoEngine through surface creation, loss of visibility and surface
 * destruction, checking the ExoPlayVideo player at each step.
 */
package com.ixbevia.video.wallpapers.services.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.SurfaceHolder;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.player.ExoPlayVideo;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

    @Test
    public void engineStartsThePlayerOnItsSurfaceWithTheSavedVideo() throws Exception {
        LiveWallpaper service = Robolectric.buildService(LiveWallpaper.class).create().get();
        File video = new File(service.getFilesDir(), "rain.mp4");
        // Four bytes are enough for the file to exist at the saved path; the test checks the
        // player's settings, not the playback.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 8});
        service.settingsStore.putEncryptedValue(LiveWallpaper.KEY_VIDEO, video.getPath());
        service.settingsStore.setSoundVideo(false);

        LiveWallpaper.VideoEngine engine = (LiveWallpaper.VideoEngine) service.onCreateEngine();
        Surface videoSurface = new Surface(new SurfaceTexture(0));
        // The fake holder is overridden to return a real Surface backed by a SurfaceTexture, which
        // the engine hands to the player.
        SurfaceHolder surface = new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Surface getSurface() {
                return videoSurface;
            }
        };
        engine.onSurfaceCreated(surface);
        ExoPlayVideo player = engine.getHolder().getPlayer();
        assertEquals(video.getPath(), player.currentPath);
        assertTrue(player.exoPlayer.getPlayWhenReady());
        // With sound turned off, the player starts at volume 0.
        assertEquals(0f, player.exoPlayer.getVolume(), 0f);

        // Losing visibility pauses playback by clearing playWhenReady.
        engine.onVisibilityChanged(false);
        assertFalse(player.exoPlayer.getPlayWhenReady());
        engine.onSurfaceDestroyed(surface);
        // Destroying the surface releases the player, so the holder returns null.
        assertNull(engine.getHolder().getPlayer());
    }
}
