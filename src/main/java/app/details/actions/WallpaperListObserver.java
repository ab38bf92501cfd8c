/*
 * Adds a newly loaded list of wallpapers to the detail adapter and then starts video playback.
 */
package app.details.actions;

import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;


import java.util.ArrayList;
import java.util.List;

public final class WallpaperListObserver<T> implements androidx.lifecycle.Observer<Object> {
  public final DetailFragment fragment;

  public WallpaperListObserver(DetailFragment detailFragment) {
    this.fragment = detailFragment;
  }

  @Override
  public void onChanged(Object o) {
    addList(o);
  }

  public void addList(Object o) {
    List list = (List) o;
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "res");
    // While the adapter holds only the first items, drop the first three results
    if (!list.isEmpty() && this.fragment.getViewModel().adapter.getDataCount() <= 3) {
      ArrayList arrayList = new ArrayList();
      int index = 0;
      // With 3 items held and a list of 5, only the 4th and 5th are added; with 4 held, all 5 are
      // added.
      for (Object item : list) {
        int next = index + 1;
        // index only goes negative after int overflow, which is reported instead of wrapping.
        if (index >= 0) {
          if (index > 2) {
            arrayList.add(item);
          }
          index = next;
        } else {
          kotlin.collections.CollectionsKt.throwIndexOverflow();
          throw null;
        }
      }
      list = arrayList;
    }
    this.fragment.getViewModel().adapter.addItems(list);
    // playVideo(true) is called even when the list added was empty.
    this.fragment.getViewModel().adapter.playVideo(true);
  }
}
