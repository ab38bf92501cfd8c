/*
 * Runs the video wallpaper. Each engine owns a VideoHolder that plays the video file whose path is
 * stored under KEY_VIDEO, on the engine's surface. Creating the surface starts playback,
 * visibility changes resume or pause it, and destroying the surface releases the player. After a
 * release, the next surface builds a new player. The holder remembers the last surface, so a
 * resume can pass null.
 */
package com.ixbevia.video.wallpapers.services.wallpaper

import android.content.Context
import android.view.Surface
import android.view.SurfaceHolder
import android.widget.FrameLayout
import app.player.ExoPlayVideo
import app.prefs.SettingsStore
import wallpaper.BaseLiveWallpaperService
import wallpaper.WallpaperEngineHolder
import java.io.File
import java.lang.ref.WeakReference

/** The live wallpaper: plays the video saved as the wallpaper (SaveVideoCallable) on the screen. */
class LiveWallpaper : BaseLiveWallpaperService() {
    /**
     * Must be set before the first engine is created, because VideoEngine reads it in its
     * initializer; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var settingsStore: SettingsStore

    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {
        // The holder keeps only a weak reference back to the engine, so it does not hold a
        // destroyed engine in memory.
        val holder = VideoHolder(this@LiveWallpaper, settingsStore).also { it.engineRef = WeakReference(this) }

        override fun onSurfaceCreated(surfaceHolder: SurfaceHolder) {
            super.onSurfaceCreated(surfaceHolder)
            // Plays on the new surface and remembers it for later calls with null.
            holder.play(surfaceHolder.surface)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            // Shown again: the saved video may have changed meanwhile.
            if (visible) holder.play(null) else holder.pause()
        }

        override fun onSurfaceDestroyed(surfaceHolder: SurfaceHolder) {
            // Released before super returns, so the player lets go of the surface while it still
            // exists.
            holder.release()
            super.onSurfaceDestroyed(surfaceHolder)
        }
    }

    /** The engine's player: the saved video, looped, with sound only where the user chose it. */
    class VideoHolder(context: Context, storage: SettingsStore) : WallpaperEngineHolder(context, storage) {
        var player: ExoPlayVideo? = null
        private var surface: Surface? = null
        /**
         * Created once, at the first play that reaches loadFile, and reused as the parent of every
         * load.
         */
        private val parent by lazy { FrameLayout(context) }

        /** Plays the saved video on [surface] (on the last one where null); false where there is no video or surface. */
        fun play(surface: Surface?): Boolean {
            // A null keeps the last surface, which is how a visibility change resumes.
            surface?.let { this.surface = it }
            // Nothing plays before the first surface or after release.
            val target = this.surface ?: return false
            // With no stored path it returns false before any player is created.
            val path = storage.getDecryptedValue(KEY_VIDEO) ?: return false
            // One player per holder, made at the first play and reused until release.
            val video = player ?: ExoPlayVideo(context).also { player = it }
            // The same video goes on where it was; another one starts from its beginning.
            if (!video.loadFile(parent, File(path))) return false
            // Set on every play, so the player draws on the current surface even after a new one
            // arrived.
            video.exoPlayer.setVideoSurface(target)
            // The volume is 1 or 0 from the user's sound setting, read on every play, so a changed
            // setting applies at the next resume.
            video.setVolume(if (storage.isSoundVideo) 1f else 0f)
            video.exoPlayer.playWhenReady = true
            return true
        }

        fun pause() {
            // Keeps the player and its position and only stops playback.
            player?.exoPlayer?.playWhenReady = false
        }

        fun release() {
            player?.release()
            player = null
            // With the surface cleared, play(null) returns false until a new surface arrives.
            surface = null
        }
    }

    companion object {
        const val KEY_VIDEO = "key_save_video_path"
    }
}
