package worker;

import com.ixbevia.video.wallpapers.data.api.ResponseModel;
import com.ixbevia.video.wallpapers.services.worker.NotificationHashTagsWorker;

import n.y.c.j;
import w.a.p;

// Requests again when the first response has no data.
public final class NotificationHashTagsMapper<T, R> implements w.a.x.d {

  public final NotificationHashTagsWorker.Fetcher owner;

  public final String tag;

  public final long delayMillis;

  public NotificationHashTagsMapper(NotificationHashTagsWorker.Fetcher fetcher, String tag, long delayMillis) {
    this.owner = fetcher;
    this.tag = tag;
    this.delayMillis = delayMillis;
  }

  @Override
  public Object a(Object o) {
    ResponseModel res = (ResponseModel) o;
    j.e(res, "res");
    // Only an empty data list triggers a second request, and that request reuses this mapper's tag
    // and delay. A non-empty response never causes another call.
    return res.getData().isEmpty()
        ? this.owner.worker.api.fetchFallback(this.tag, this.delayMillis)
        : p.i(res);
  }

}
