/*
 * Writes a downloaded response body to the file VideoStore names for the url and pairs that file
 * with the position given at construction, which may be null. The pair lets a caller tell which
 * item the file belongs to.
 */
package app.details.actions;

import app.video.VideoStore;

public final class PairWithResultFunction implements io.reactivex.functions.Function<okhttp3.ResponseBody, kotlin.Pair<Integer, java.io.File>> {
  public final Integer position;
  public final String url;

  public PairWithResultFunction(Integer position, String url) {
    this.position = position;
    this.url = url;
  }

  @Override
  public kotlin.Pair<Integer, java.io.File> apply(okhttp3.ResponseBody o) {
    return (kotlin.Pair<Integer, java.io.File>) writeVideo(o);
  }

  public Object writeVideo(Object o) {
    okhttp3.ResponseBody body = (okhttp3.ResponseBody) o;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(body, "res");
    VideoStore videoStore = VideoStore.INSTANCE;
    return new kotlin.Pair<>(this.position, videoStore.writeResponse(body, videoStore.resolveName(this.url)));
  }
}
