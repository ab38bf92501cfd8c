/*
 * Wraps one ExoPlayer and a PlayerView with no controls that moves between parent ViewGroups,
 * plays a local file or URL on repeat with the sound muted, and passes player events on to the
 * registered PlayerListener objects. loadFile and loadUrl first return early if the same path is
 * already showing in the same parent. Otherwise they reattach the view through attachTo, which
 * calls stopAndReset first, then build a progressive source and start playback. stopAndReset sets
 * the view's alpha to zero, and onRenderedFirstFrame fades the view in only from that zero state,
 * so each newly loaded video fades in once. All instances share one static SimpleCache, created by
 * the first constructor and used for http URLs. A playback error detaches the view and notifies
 * the listeners.
 */
package app.player;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.ixbevia.video.wallpapers.App;

import app.core.AppConfig;
import app.core.security.CipherHelper;
import app.common.AppContext;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Video player that creates and initializes the ExoPlayer and its player view,
 * fading the view in on the first rendered frame and out when it is removed.
 */
public final class ExoPlayVideo implements Player.Listener {
  /**
   * Listener for changes that occur in the player.
   */
  public interface PlayerListener {
    void onStart();

    void onReady(boolean playWhenReady);

    void onBuffering();

    void onError();

    void onFirstFrame();

    void onEnded();
  }


  /**
   * Path or URL of the loaded media; empty when nothing is loaded, after stopAndReset, or after a
   * load throws. loadFile and loadUrl compare it with the requested path to skip reloading.
   */
  public String currentPath = "";
  /**
   * Set in the constructor and sent as the user agent on http requests made through the cache in
   * loadUrl.
   */
  public String userAgent;
  public ExoPlayer exoPlayer;
  public PlayerView playerView;
  /**
   * Notified in list order on the thread that delivers the player callback; the list is public and
   * callers add or remove entries directly.
   */
  public List<PlayerListener> listeners = new ArrayList<>();

  static {
    App app = App.getInstance();
    Intrinsics.checkNotNullExpressionValue(Util.getUserAgent(app, AppConfig.appName), "Util.getUserAgent(App.instance, AppConfig.appName)");
  }

  /**
   * 100 * 1024 * 1024 = 104,857,600 bytes, the size past which LeastRecentlyUsedCacheEvictor
   * removes the least recently used cached data.
   */
  public final static long maxCacheSize = 100 * 1024 * 1024;

  /**
   * Static because SimpleCache allows only one instance per directory; it is created by the first
   * constructor that finds it null and is never replaced here.
   */
  public static SimpleCache cache;
  /**
   * The player is bound to the calling thread's looper, or to the main looper when that thread has
   * none, and ExoPlayer expects later calls on the same thread.
   */
  public ExoPlayVideo(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    synchronized (this) {
      playerView = new PlayerView(context);
      playerView.setUseController(false);
      playerView.setLayoutParams(
          new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
      // RESIZE_MODE_FILL stretches the video to the view's bounds and ignores its aspect ratio.
      playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);

      playerView.setElevation(0f);

      //Exo player.
      DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
      DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
      DefaultLoadControl loadControl = new DefaultLoadControl();
      DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context);
      Looper looper = Looper.myLooper();
      if (looper == null) {
        looper = Looper.getMainLooper();
      }

      exoPlayer = newPlayer(context,
        renderersFactory,
        trackSelector,
        loadControl,
        bandwidthMeter,
        new DefaultAnalyticsCollector(Clock.DEFAULT),
        Clock.DEFAULT,
        looper);
      playerView.setPlayer(exoPlayer);

      // Starts muted; setVolume can raise the volume later.
      exoPlayer.setVolume(0f);
      userAgent = Util.getUserAgent(context, AppConfig.appName);
      // REPEAT_MODE_ALL loops the single media item, so playback restarts instead of ending while
      // this mode stays set.
      exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
      exoPlayer.addListener(this);

      // Cached data is stored in an "exoplayer" folder under the app cache directory.
      if (cache == null) {
        cache = new SimpleCache(new File(AppContext.cacheDirectory.getValue(), "exoplayer"),
          new LeastRecentlyUsedCacheEvictor(maxCacheSize),
          new StandaloneDatabaseProvider(App.getInstance()),
          CipherHelper.cipherKey,
          true,
          true);
      }
    }
  }

  /**
   * Ignored when exoPlayer is null; 0f is silent and 1f is full volume.
   */
  public final void setVolume(float volume) {
    if (exoPlayer != null) {
      exoPlayer.setVolume(volume);
    }
  }

  /** The volume, 0 without a player (Kotlin callers set it as a property). */
  public final float getVolume() {
    return exoPlayer != null ? exoPlayer.getVolume() : 0f;
  }

  /**
   * Returns true when the file is already showing or playback was started, and false if any step
   * throws, in which case currentPath is cleared. Decoding problems found later arrive through
   * onPlayerError, not through this return value.
   */
  public final boolean loadFile(ViewGroup parent, File file) {
    synchronized (this) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(file, "file");
      try {
        // Already attached to this parent and showing the same path: keep the current playback.
        // Going on would reset the player through attachTo.
        if (getParentView() == parent && Intrinsics.areEqual(currentPath, file.getPath())) {
          return true;
        }
        // attachTo stops the old media and sets alpha to zero, so the first frame of this file
        // fades in.
        attachTo(parent);

        Intrinsics.checkNotNullExpressionValue(file.getPath(), "file.path");
        currentPath = file.getPath();
        Uri uri = Uri.fromFile(file);

        FileDataSource.Factory dataSourceFactory = new FileDataSource.Factory();
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        DrmSessionManager drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        // No custom cache key and no tag; the loading check interval is the library default.
        ProgressiveMediaSource mediaSource = progressiveSource(uri,
          dataSourceFactory,
          extractorsFactory,
          drmSessionManager,
          loadErrorHandlingPolicy,
          null,
          ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES,
          null);

        // prepare loads the source and setPlayWhenReady makes it start as soon as it is ready.
        // onStart is sent right after this, before any frame is rendered.
        exoPlayer.prepare(mediaSource);
        exoPlayer.setPlayWhenReady(true);
        for (PlayerListener listener : listeners) {
          listener.onStart();
        }
      } catch (Exception exception) {
        currentPath = "";
        return false;
      }
      return true;
    }
  }

  public final boolean loadUrl(ViewGroup parent,
                               String url,
                               boolean useParentContext) {

    synchronized (this) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(url, "url");
      try {
        // Same early return as in loadFile; attachTo would restart the video that is already
        // playing.
        if (getParentView() == parent && Intrinsics.areEqual(currentPath, url)) {
          return true;
        }
        attachTo(parent);
        currentPath = url;
        Uri uri = Uri.parse(url);

        DataSource.Factory dataSourceFactory;
        if (useParentContext) {
          //Data sources are built from the parent view's context
          dataSourceFactory = new ParentContextFactory(parent);
        } else {
          // Only urls passing the "http" check use the shared cache with the user agent; all
          // others get a plain FileDataSource.Factory.
          if (url.startsWith("http")) {
            dataSourceFactory = new CacheDataSource.Factory().setCache(cache)
              .setUpstreamDataSourceFactory(new DefaultHttpDataSource.Factory().setUserAgent(userAgent));
          } else {
            dataSourceFactory = new FileDataSource.Factory();
          }
        }

        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        DrmSessionManager drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        ProgressiveMediaSource mediaSource = progressiveSource(uri,
          dataSourceFactory,
          extractorsFactory,
          drmSessionManager,
          loadErrorHandlingPolicy,
          null,
          ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES,
          null);

        exoPlayer.prepare(mediaSource);
        exoPlayer.setPlayWhenReady(true);
        for (PlayerListener listener : listeners) {
          listener.onStart();
        }
      } catch (Exception exception) {
        currentPath = "";
        return false;
      }
      return true;
    }
  }

  /**
   * Removes the video player surface from its parent and stops the video
   */
  public final void removeFromParent(boolean fadeOut) {
    // The parent is read before any animation starts, and the fade runs only while the view is
    // attached.
    ViewGroup parent = getParentView();

    if (fadeOut && parent != null) {
      // Waits 100 ms and then fades over 300 ms, so the view is removed after about 400 ms, and
      // playback goes on during the fade. The end action reads the parent again because the view
      // may have moved by then. A view animation's end action runs only when the animation ends
      // normally, so the cancel in stopAndReset keeps a new attachTo from being undone.
      playerView.animate()
        .setStartDelay(100)
        .alpha(0f)
        .setDuration(300)
        .withEndAction(new Runnable() {
          @Override
          public final void run() {

            stopAndReset();

            ViewGroup currentParent = getParentView();
            if (currentParent != null) {
              currentParent.removeView(playerView);
            }

            Intrinsics.checkNotNullParameter(new Object[]{"ExoPlayVideo removeFromParent"}, "objects");
          }
        })
        .start();
    } else {
      stopAndReset();
      if (parent != null) {
        parent.removeView(playerView);
      }
      Intrinsics.checkNotNullParameter(new Object[]{"ExoPlayVideo removeFromParent"}, "objects");
    }
  }

  // Applies the default fadeOut = false when bit 0 of mask is set.
  public static void removeFromParent$default(ExoPlayVideo player, boolean fadeOut, int mask) {
    player.removeFromParent((mask & 1) != 0 ? false : fadeOut);
  }

  /**
   * Leaves the view attached to its parent; callers remove it separately. exoPlayer must not be
   * null here.
   */
  public final void stopAndReset() {
    //resets the player to uninitialized state
    exoPlayer.stop();
    exoPlayer.clearMediaItems();

    // Cancel first so a running fade cannot overwrite the zero alpha. Zero alpha is what onRenderedFirstFrame()
    // checks to fade the next video in.
    playerView.animate().cancel();
    playerView.setAlpha(0.0f);
    // Clearing the path lets the next load of the same file or URL go through instead of returning
    // early.
    currentPath = "";
  }

  /**
   * After release the player cannot be prepared again, and the view stays attached to any parent
   * it has.
   */
  public final void release() {
    stopAndReset();
    exoPlayer.removeListener(this);
    exoPlayer.release();
  }

  @Override
  public final void onSurfaceSizeChanged(int width, int height) {
    //VideoListener
    Player.Listener.super.onSurfaceSizeChanged(width, height);
  }

  @Override
  public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
  }

  @Override
  public final void onRenderedFirstFrame() {
    //VideoListener
    if (playerView.getAlpha() == 0f) {
      playerView.animate().alpha(1f).setDuration(200).start();

      for (PlayerListener listener : listeners) {
        listener.onFirstFrame();
      }
      Intrinsics.checkNotNullParameter(new Object[]{"ExoPlayVideo onRenderedFirstFrame"}, "objects");
    }
  }

  @Override
  public final void onIsLoadingChanged(boolean isLoading) {
    //Player.EventListener
    Player.Listener.super.onIsLoadingChanged(isLoading);
  }

  /**
   * Runs on every change of playWhenReady or playback state, so onReady can fire again when only
   * playWhenReady changes. STATE_IDLE falls to the default case and is ignored.
   */
  @Override
  public final void onPlayerStateChanged(boolean playWhenReady, int playerState) {
    //Player.EventListener
    switch (playerState) {
      case Player.STATE_READY:
        for (PlayerListener listener : listeners) {
          listener.onReady(playWhenReady);
        }
        Intrinsics.checkNotNullParameter(new Object[]{"ExoPlayVideo: Ready to play. playWhenReady =  " + playWhenReady},
          "objects");
        break;
      case Player.STATE_ENDED: {
        for (PlayerListener listener : listeners) {
          listener.onEnded();
        }
        Intrinsics.checkNotNullParameter(new Object[]{"ExoPlayVideo: Video ended.   playWhenReady = " + playWhenReady},
          "objects");
        break;
      }
      case Player.STATE_BUFFERING: {
        for (PlayerListener listener : listeners) {
          listener.onBuffering();
        }
        Intrinsics.checkNotNullParameter(new Object[]{"ExoPlayVideo: Buffering video.  playWhenReady = " + playWhenReady},
          "objects");
        break;
      }
      default:
        break;
    }
  }

  @Override //Player.EventListener
  public final void onPlayerError(PlaybackException error) {
    Intrinsics.checkNotNullParameter(error, "error");
    Intrinsics.checkNotNullParameter(new Object[]{"ExoPlayVideo onPlayerError", "onRenderedFirstFrame"}, "objects");
    // Detaches at once without a fade and clears currentPath, so retrying the same path reloads
    // it; listeners are told after the view is removed.
    removeFromParent(false);
    for (PlayerListener listener : listeners) {
      listener.onError();
    }
  }

  @Override
  public final void onPlaybackParametersChanged(PlaybackParameters parameters) {
    Player.Listener.super.onPlaybackParametersChanged(parameters);
  }

  @Override
  public final void onVideoSizeChanged(VideoSize videoSize) {
    Player.Listener.super.onVideoSizeChanged(videoSize);
  }

  @Override
  public final void onPlaybackSuppressionReasonChanged(int reason) {
    Player.Listener.super.onPlaybackSuppressionReasonChanged(reason);
  }

  @Override
  public final void onIsPlayingChanged(boolean enabled) {
    Player.Listener.super.onIsPlayingChanged(enabled);
  }

  @Override
  public final void onRepeatModeChanged(int mode) {
    Player.Listener.super.onRepeatModeChanged(mode);
  }

  @Override
  public final void onTimelineChanged(Timeline timeline, int reason) {
    Player.Listener.super.onTimelineChanged(timeline, reason);
  }

  @Override
  public final void onShuffleModeEnabledChanged(boolean enabled) {
    Player.Listener.super.onShuffleModeEnabledChanged(enabled);
  }

  @Override
  public final void onPositionDiscontinuity(int reason) {
    Player.Listener.super.onPositionDiscontinuity(reason);
  }

  @Override
  public final void onTracksChanged(Tracks tracks) {
    Player.Listener.super.onTracksChanged(tracks);
  }

  /** removeFromParent with its default: no fade. */
  public final void removeFromParent() {
    removeFromParent(false);
  }

  /** A player made of the given parts on the given looper. */
  private static ExoPlayer newPlayer(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector,
      LoadControl loadControl, BandwidthMeter bandwidthMeter, AnalyticsCollector analyticsCollector, Clock clock, Looper looper) {
    // setLooper fixes the thread on which player events reach this listener.
    return new ExoPlayer.Builder(context, renderersFactory, new DefaultMediaSourceFactory(context), trackSelector,
        loadControl, bandwidthMeter, analyticsCollector).setClock(clock).setLooper(looper).build();
  }

  /** A progressive source of uri read through the factories, checking loading every interval bytes. */
  private static ProgressiveMediaSource progressiveSource(Uri uri, DataSource.Factory dataSourceFactory,
      ExtractorsFactory extractorsFactory, DrmSessionManager drmSessionManager, LoadErrorHandlingPolicy loadErrorHandlingPolicy,
      String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag) {
    MediaItem item = new MediaItem.Builder().setUri(uri).setCustomCacheKey(customCacheKey).setTag(tag).build();
    // The DRM provider returns the same DRM_UNSUPPORTED manager for every item, so protected media
    // cannot play.
    return new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
        .setDrmSessionManagerProvider(mediaItem -> drmSessionManager)
        .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
        .setContinueLoadingCheckIntervalBytes(continueLoadingCheckIntervalBytes)
        .createMediaSource(item);
  }

  /**
   * Always stops and resets, even when parent is the current parent, which is why the load methods
   * return early in that case. The view is removed from its old parent first because addView
   * throws when the child already has a parent.
   */
  public final void attachTo(ViewGroup parent) {
    stopAndReset();

    ViewGroup currentParent = getParentView();
    if (currentParent != null) {
      currentParent.removeView(playerView);
    }

    parent.addView(playerView, new FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      FrameLayout.LayoutParams.MATCH_PARENT));
  }

  /**
   * Returns null when the view is detached or its parent is not a ViewGroup.
   */
  public final ViewGroup getParentView() {
    ViewParent parentView = playerView.getParent();
    if (parentView instanceof ViewGroup) {
      return (ViewGroup) parentView;
    }
    return null;
  }
}
