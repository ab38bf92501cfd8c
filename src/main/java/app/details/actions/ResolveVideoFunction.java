package app.details.actions;

import app.video.VideoStore;

/**
 * Writes the response body to the store file named for url and returns the result.
 */
public final class ResolveVideoFunction<T, R> implements w.a.x.d {
  public final String url;

  public ResolveVideoFunction(String str) {
    this.url = str;
  }

  @Override
  public Object a(Object o) {
    y.l0 body = (y.l0) o;
    n.y.c.j.e(body, "it");
    VideoStore videoStore = VideoStore.INSTANCE;
    return videoStore.writeResponse(body, videoStore.resolveName(this.url));
  }
}
