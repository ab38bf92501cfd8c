/*
 * Turns an error in the online-notification chain into a successful worker result, after passing
 * the worker whatever list its shared holder refers to at that moment.
 */
package worker;

import androidx.work.ListenableWorker;

import com.ixbevia.video.wallpapers.services.worker.NotificationOnlineWorker;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// On error, hands the items gathered so far to the worker and reports success.
public final class NotificationOnlineRecovery implements Function<Throwable, ListenableWorker.Result> {

  public final NotificationOnlineWorker.Fallback owner;
  /**
   * Shared mutable holder; its element is read only when recover runs, not at construction, so
   * later changes to it are seen.
   */
  public final Ref.ObjectRef list;

  public NotificationOnlineRecovery(NotificationOnlineWorker.Fallback fallback, Ref.ObjectRef list) {
    this.owner = fallback;
    this.list = list;
  }

  @Override
  public ListenableWorker.Result apply(Throwable error) {
    return (ListenableWorker.Result) recover(error);
  }

  public Object recover(Object error) {
    Throwable it = (Throwable) error;
    // A null throwable throws here instead of recovering.
    Intrinsics.checkNotNullParameter(it, "it");
    NotificationOnlineWorker.showNotifications(
        this.owner.worker, (List) this.list.element);
    // The work counts as succeeded, so the original error is not reported as a failure.
    return ListenableWorker.Result.success();
  }

}
