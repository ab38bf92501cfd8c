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
import app.core.storage.AppContext;

import e.g.b.b.a0_2;
import e.g.b.b.c0;
import e.g.b.b.e1.m;
import e.g.b.b.e1.o;
import e.g.b.b.m0;
import e.g.b.b.m1.b0.v_2;
import e.g.b.b.m1.n_2;
import e.g.b.b.m1.p;
import e.g.b.b.m1.q_2;
import e.g.b.b.m1.r;
import e.g.b.b.n0;
import e.g.b.b.n1.d0;
import e.g.b.b.o1.t_2;
import e.g.b.b.p0;
import e.g.b.b.q0;
import e.g.b.b.s_2;
import e.g.b.b.w0;
import e.g.b.b.x0;
import e.g.b.b.x_2;
import e.g.b.b.z_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Video player that creates and initializes the ExoPlayer and its player view,
 * fading the view in on the first rendered frame and out when it is removed.
 */
public final class ExoPlayVideo implements q0.a, t_2 {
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


  public String currentPath = "";
  public String userAgent;
  public w0 exoPlayer;
  public e.g.b.b.l1.h playerView;
  public List<PlayerListener> listeners = new ArrayList<>();

  static {
    App app = App.b();
    n.y.c.j.d(d0.G(app, AppConfig.appName), "Util.getUserAgent(App.instance, AppConfig.appName)");
  }

  /**
   * 100 * 1024 * 1024 = 104,857,600 bytes. This is 100 MiB, which still fits in int arithmetic
   * before widening to long.
   */
  public final static long maxCacheSize = 100 * 1024 * 1024;

  /**
   * Shared by every instance. The first constructor to run creates it, and later instances reuse
   * it.
   */
  public static v_2 cache;
  public ExoPlayVideo(Context context) {
    n.y.c.j.e(context, "context");
    synchronized (this) {
      playerView = new e.g.b.b.l1.h(context);
      playerView.setUseController(false);
      playerView.setLayoutParams(
          new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
      playerView.setResizeMode(3);

      playerView.setElevation(0f);

      //Exo player.
      z_2 renderersFactory = new z_2(context);
      e.g.b.b.k1.c trackSelector = new e.g.b.b.k1.c(context);
      x_2 loadControl = new x_2();
      n_2 bandwidthMeter = n_2.j(context);
      // The player is bound to the constructing thread's looper, falling back to the main looper
      // when that thread has none.
      Looper looper = Looper.myLooper();
      if (looper == null) {
        looper = Looper.getMainLooper();
      }

      exoPlayer = new w0(context,
        renderersFactory,
        trackSelector,
        loadControl,
        bandwidthMeter,
        new e.g.b.b.a1.a(e.g.b.b.n1.f.a),
        e.g.b.b.n1.f.a,
        looper);
      playerView.setPlayer(exoPlayer);

      exoPlayer.T(0f);
      userAgent = d0.G(context, AppConfig.appName);
      exoPlayer.v(2);
      exoPlayer.f.add(this);
      exoPlayer.V();
      exoPlayer.c.h.addIfAbsent(new s_2.a(this));

      if (cache == null) {
        App app = App.b();
        v_2 cache = new v_2((File) AppContext.cacheDirectory.getValue(),
          new e.g.b.b.m1.b0.t_2(maxCacheSize),
          new e.g.b.b.c1.c(app),
          CipherHelper.cipherKey,
          true,
          true);

        this.cache = cache;
      }
    }
  }

  public final void setVolume(float volume) {
    if (exoPlayer != null) {
      exoPlayer.T(volume);
    }
  }

  public final boolean loadFile(ViewGroup parent, File file) {
    synchronized (this) {
      n.y.c.j.e(parent, "parent");
      n.y.c.j.e(file, "file");
      try {
        // Already attached and showing the same path: keep the current playback. Going on would
        // reset the player through attachTo.
        if (getParentView() != null && n.y.c.j.a(currentPath, file.getPath())) {
          return true;
        }
        // attachTo resets the player and clears currentPath, so currentPath must be set after this
        // call, not before.
        attachTo(parent);

        n.y.c.j.d(file.getPath(), "file.path");
        currentPath = file.getPath();
        Uri uri = Uri.fromFile(file);

        r.a dataSourceFactory = new r.a();
        e.g.b.b.f1.f extractorsFactory = new e.g.b.b.f1.f();
        m<o> drmSessionManager = m.a;
        q_2 loadErrorHandlingPolicy = new q_2();
        e.g.b.b.i1.s_2 mediaSource = new e.g.b.b.i1.s_2(uri,
          dataSourceFactory,
          extractorsFactory,
          drmSessionManager,
          loadErrorHandlingPolicy,
          null,
          1048576,
          null);

        exoPlayer.K(mediaSource);
        exoPlayer.o(true);
        for (PlayerListener listener : listeners) {
          listener.onStart();
        }
      } catch (Exception exception) {
        // Clearing the path keeps a retry with the same file from being skipped by the check
        // above.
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
      n.y.c.j.e(parent, "parent");
      n.y.c.j.e(url, "url");
      try {
        // Same rule as loadFile: an attached player already on this url is left playing.
        if (getParentView() != null && n.y.c.j.a(currentPath, url)) {
          return true;
        }
        attachTo(parent);
        currentPath = url;
        Uri uri = Uri.parse(url);

        e.g.b.b.m1.j.a dataSourceFactory;
        // useParentContext takes precedence, so such sources never go through the shared cache.
        if (useParentContext) {
          //Data sources are built from the parent view's context
          dataSourceFactory = new ParentContextFactory(parent);
        } else {
          // Only urls passing the "http" check use the shared cache with the user agent; all
          // others get a plain r.a factory.
          if (n.d0.h.A(url, "http", false, 2)) {
            dataSourceFactory = new e.g.b.b.m1.b0.g(cache,
              new p(userAgent));
          } else {
            dataSourceFactory = new r.a();
          }
        }

        e.g.b.b.f1.f extractorsFactory = new e.g.b.b.f1.f();
        m<o> drmSessionManager = m.a;
        q_2 loadErrorHandlingPolicy = new q_2();
        e.g.b.b.i1.s_2 mediaSource = new e.g.b.b.i1.s_2(uri,
          dataSourceFactory,
          extractorsFactory,
          drmSessionManager,
          loadErrorHandlingPolicy,
          null,
          1048576,
          null);

        exoPlayer.K(mediaSource);
        exoPlayer.o(true);
        for (PlayerListener listener : listeners) {
          listener.onStart();
        }
      } catch (Exception exception) {
        // Cleared so the same url can be retried.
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
    // With no parent, a fade is pointless, so the immediate branch below is taken even when
    // fadeOut is true.
    ViewGroup parent = getParentView();

    if (fadeOut && parent != null) {
      // The reset and removal run only after the 100 ms delay plus the 300 ms fade, about 400 ms
      // later.
      playerView.animate()
        .setStartDelay(100)
        .alpha(0f)
        .setDuration(300)
        .withEndAction(new Runnable() {
          @Override
          public final void run() {

            stopAndReset();

            // Re-read the parent, because the view may have been moved or detached during the
            // animation.
            ViewGroup currentParent = getParentView();
            if (currentParent != null) {
              currentParent.removeView(playerView);
            }

            n.y.c.j.e(new Object[]{"ExoPlayVideo removeFromParent"}, "objects");
          }
        })
        .start();
    } else {
      stopAndReset();
      if (parent != null) {
        parent.removeView(playerView);
      }
      n.y.c.j.e(new Object[]{"ExoPlayVideo removeFromParent"}, "objects");
    }
  }

  // Applies the default fadeOut = false when bit 0 of mask is set.
  public static void removeFromParent$default(ExoPlayVideo player, boolean fadeOut, int mask) {
    // A set bit 0 means the caller omitted fadeOut. For example, mask 1 always gives false, and
    // mask 0 passes fadeOut through.
    player.removeFromParent((mask & 1) != 0 ? false : fadeOut);
  }

  public final void stopAndReset() {
    //resets the player to uninitialized state
    exoPlayer.V();
    exoPlayer.o.e(exoPlayer.f(), 1);
    c0 player = exoPlayer.c;
    m0 playbackInfo = player.I(true, true, true, 1);
    player.o++;
    player.f.l.a(6, 1, 0).sendToTarget();
    player.V(playbackInfo, false, 4, 1, false);
    e.g.b.b.i1.p mediaSource = exoPlayer.D;
    if (mediaSource != null) {
      mediaSource.d(exoPlayer.m_2);
      exoPlayer.m_2.X();
      exoPlayer.D = null;
    }
    exoPlayer.E = Collections.emptyList();

    // Cancel first so a running fade cannot overwrite the zero alpha. Zero alpha is what b()
    // checks to fade the next video in.
    playerView.animate().cancel();
    playerView.setAlpha(0.0f);
    // An empty path makes the next load with any path proceed instead of returning early.
    currentPath = "";
  }

  public final void release() {
    // Reset runs while this listener is still registered, before it is removed.
    stopAndReset();
    exoPlayer.f.remove(this);
    exoPlayer.V();
    exoPlayer.c.m(this);
    exoPlayer.L();
  }

  @Override
  public final void B(int width, int height) {
    //VideoListener
    e.g.b.b.o1.s_2.a(this, width, height);
  }

  @Override
  public final void c() {
    p0.h(this);
  }

  @Override
  public final void b() {
    //VideoListener
    if (playerView.getAlpha() == 0f) {
      playerView.animate().alpha(1f).setDuration(200).start();

      for (PlayerListener listener : listeners) {
        listener.onFirstFrame();
      }
      n.y.c.j.e(new Object[]{"ExoPlayVideo onRenderedFirstFrame"}, "objects");
    }
  }

  @Override
  public final void D(boolean isLoading) {
    //Player.EventListener
    p0.a(this, isLoading);
  }

  @Override
  public final void s(boolean playWhenReady, int playerState) {
    //Player.EventListener
    switch (playerState) {
      case 3:
        for (PlayerListener listener : listeners) {
          listener.onReady(playWhenReady);
        }
        n.y.c.j.e(new Object[]{"ExoPlayVideo: Ready to play. playWhenReady =  " + playWhenReady},
          "objects");
        break;
      case 4: {
        for (PlayerListener listener : listeners) {
          listener.onEnded();
        }
        n.y.c.j.e(new Object[]{"ExoPlayVideo: Video ended.   playWhenReady = " + playWhenReady},
          "objects");
        break;
      }
      case 2: {
        for (PlayerListener listener : listeners) {
          listener.onBuffering();
        }
        n.y.c.j.e(new Object[]{"ExoPlayVideo: Buffering video.  playWhenReady = " + playWhenReady},
          "objects");
        break;
      }
      // Any other state value reaches no listener.
      default:
        break;
    }
  }

  @Override //Player.EventListener
  public final void k(a0_2 error) {
    n.y.c.j.e(error, "error");
    n.y.c.j.e(new Object[]{"ExoPlayVideo onPlayerError", "onRenderedFirstFrame"}, "objects");
    // The player is reset and detached without fading before listeners hear of the error, so they
    // see currentPath as "".
    removeFromParent(false);
    for (PlayerListener listener : listeners) {
      listener.onError();
    }
  }

  @Override
  public final void C(n0 parameters) {
    p0.c(this, parameters);
  }

  @Override
  public final void d(int width, int height, int rotation, float pixelRatio) {
    e.g.b.b.o1.s_2.b(this, width, height, rotation, pixelRatio);
  }

  @Override
  public final void e(int reason) {
    p0.d(this, reason);
  }

  @Override
  public final void f(boolean enabled) {
    p0.b(this, enabled);
  }

  @Override
  public final void g(int mode) {
    p0.f(this, mode);
  }

  @Override
  public final void l(x0 timeline, int reason) {
    p0.j(this, timeline, reason);
  }

  @Override
  public final void p(boolean enabled) {
    p0.i(this, enabled);
  }

  @Override
  @Deprecated
  public final void t(x0 timeline, Object manifest, int reason) {
    p0.k(this, timeline, manifest, reason);
  }

  @Override
  public final void u(int reason) {
    p0.g(this, reason);
  }

  @Override
  public final void z(e.g.b.b.i1.z_2 trackGroups, e.g.b.b.k1.h trackSelections) {
    p0.l(this, trackGroups, trackSelections);
  }

  public final void attachTo(ViewGroup parent) {
    // Always resets, even when the parent is unchanged.
    stopAndReset();

    ViewGroup currentParent = getParentView();
    // A view can have only one parent; addView throws if it is still attached elsewhere.
    if (currentParent != null) {
      currentParent.removeView(playerView);
    }

    parent.addView(playerView, new FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      FrameLayout.LayoutParams.MATCH_PARENT));
  }

  public final ViewGroup getParentView() {
    ViewParent parentView = playerView.getParent();
    // Null when the view is detached or its parent is not a ViewGroup.
    if (parentView instanceof ViewGroup) {
      return (ViewGroup) parentView;
    }
    return null;
  }
}
