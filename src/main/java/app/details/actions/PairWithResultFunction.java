package app.details.actions;

import app.video.VideoStore;

/**
 * Writes the body to the store file for url, like ResolveVideoFunction, but returns the result
 * paired with the position.
 */
public final class PairWithResultFunction<T, R> implements w.a.x.d {
  public final Integer position;
  public final String url;

  public PairWithResultFunction(Integer num, String str) {
    this.position = num;
    this.url = str;
  }

  @Override
  public Object a(Object o) {
    y.l0 body = (y.l0) o;
    n.y.c.j.e(body, "res");
    VideoStore videoStore = VideoStore.INSTANCE;
    return new n.j<>(this.position, videoStore.writeResponse(body, videoStore.resolveName(this.url)));
  }
}
