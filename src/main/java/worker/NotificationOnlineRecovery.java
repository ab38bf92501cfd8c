package worker;

import androidx.work.ListenableWorker;

import com.ixbevia.video.wallpapers.services.worker.NotificationOnlineWorker;

import java.util.List;

import n.y.c.j;
import n.y.c.t_2;

// On error, hands the items gathered so far to the worker and reports success.
public final class NotificationOnlineRecovery<T, R> implements w.a.x.d {

  public final NotificationOnlineWorker.Fallback owner;
  public final t_2 list;

  public NotificationOnlineRecovery(NotificationOnlineWorker.Fallback fallback, t_2 list) {
    this.owner = fallback;
    this.list = list;
  }

  @Override
  public Object a(Object o) {
    // The error's type and message are never inspected. Any failure leads to the same
    // notifications and the same result.
    Throwable it = (Throwable) o;
    j.e(it, "it");
    NotificationOnlineWorker.showNotifications(
        this.owner.worker, (List) this.list.f);
    return new ListenableWorker.a.c();
  }

}
