/*
 * Works as an RxJava step that checks a wallpaper-list response and only goes back to the network
 * when that list is empty. A non-empty response is wrapped in Single.just and passed on unchanged;
 * an empty one is swapped for the worker API's fetchFallback call, made with the stored tag and
 * delay. The second constructor lets callers pass the worker itself, which is wrapped in a
 * Fetcher.
 */
package worker;

import com.ixbevia.video.wallpapers.data.api.ResponseModel;
import com.ixbevia.video.wallpapers.services.worker.LastTimeChangedWallpaperWorker;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

// Requests again when the first response has no data.
public final class LastTimeChangedMapper
    implements Function<ResponseModel<List<WallpaperModel>>, SingleSource<ResponseModel<List<WallpaperModel>>>> {

  /**
   * Gives access to the worker whose api field supplies fetchFallback.
   */
  public final LastTimeChangedWallpaperWorker.Fetcher owner;

  public final String tag;

  /**
   * Passed through to fetchFallback as is; this class never waits itself.
   */
  public final long delayMillis;

  public LastTimeChangedMapper(LastTimeChangedWallpaperWorker.Fetcher fetcher, String tag, long delayMillis) {
    this.owner = fetcher;
    this.tag = tag;
    this.delayMillis = delayMillis;
  }

  public LastTimeChangedMapper(LastTimeChangedWallpaperWorker worker, String tag, long delayMillis) {
    // Wraps the worker in a new Fetcher, so both constructors leave owner set.
    this(new LastTimeChangedWallpaperWorker.Fetcher(worker), tag, delayMillis);
  }

  @Override
  public SingleSource<ResponseModel<List<WallpaperModel>>> apply(ResponseModel<List<WallpaperModel>> response) {
    // The cast holds because refetchIfEmpty returns a Single on both branches.
    return (SingleSource<ResponseModel<List<WallpaperModel>>>) refetchIfEmpty(response);
  }

  public Object refetchIfEmpty(Object response) {
    ResponseModel res = (ResponseModel) response;
    // A null response throws here, which fails the chain instead of refetching.
    Intrinsics.checkNotNullParameter(res, "res");
    // With 0 items the result is fetchFallback(tag, delayMillis); with 3 items it is Single.just
    // of the same response object.
    return res.getData().isEmpty()
        ? this.owner.worker.api.fetchFallback(this.tag, this.delayMillis)
        : Single.just(res);
  }

}
