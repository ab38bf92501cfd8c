/*
 * Writes a downloaded response body to the file VideoStore names for the url given at construction
 * and returns that file. Unlike PairWithResultFunction, it carries no position.
 */
package app.details.actions;

import app.video.VideoStore;

public final class ResolveVideoFunction implements io.reactivex.functions.Function<okhttp3.ResponseBody, java.io.File> {
  public final String url;

  public ResolveVideoFunction(String url) {
    this.url = url;
  }

  @Override
  public java.io.File apply(okhttp3.ResponseBody o) {
    return (java.io.File) writeVideo(o);
  }

  public Object writeVideo(Object o) {
    okhttp3.ResponseBody body = (okhttp3.ResponseBody) o;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(body, "it");
    VideoStore videoStore = VideoStore.INSTANCE;
    return videoStore.writeResponse(body, videoStore.resolveName(this.url));
  }
}
