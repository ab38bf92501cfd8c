/*
 * Records that a rewarded ad was shown for the item at a position: the item is flagged, and its
 * database row is updated, or the item is inserted when no row exists.
 */
package app.details.actions;

import app.database.dao.UpdateWallpaperCallable;
import app.database.dao.WallpaperDao;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

public final class RewardAdFunction2<T, R> implements io.reactivex.functions.Function {
  public final DetailViewModel viewModel;

  public RewardAdFunction2(DetailViewModel detailViewModel) {
    this.viewModel = detailViewModel;
  }

  @Override
  public Object apply(Object o) {
    return a(o);
  }

  public Object a(Object o) {
    Integer num = (Integer) o;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(num, "it");
    // No item at that position gives an empty Completable, which completes at once with no write.
    WallpaperModel itemOrNull = this.viewModel.adapter.getItemOrNull(num);
    if (itemOrNull != null) {
      itemOrNull.setHasShownRewardAd(true);
      WallpaperDao thumbnailDao = this.viewModel.database.thumbnailDao();
      String id = itemOrNull.getId();
      WallpaperDao wallpaperDao = (WallpaperDao) thumbnailDao;
      // findById runs now, while this function is applied; the update through fromCallable runs
      // only when the returned Completable is subscribed.
      if (wallpaperDao.findById(id) != null) {
        String id2 = itemOrNull.getId();
        return io.reactivex.Completable.fromCallable(new UpdateWallpaperCallable(wallpaperDao, true, id2));
      } else {
        return wallpaperDao.insertWallpaper(itemOrNull);
      }
    } else {
      return io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
    }
  }
}
