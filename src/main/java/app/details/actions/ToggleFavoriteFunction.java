/*
 * Saves a wallpaper's favorite state to the database and returns the Completable that does it: an
 * update when a row with the id exists, otherwise an insert of the whole model.
 */
package app.details.actions;

import app.database.dao.UpdateFavoriteCallable;
import app.database.dao.WallpaperDao;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

public final class ToggleFavoriteFunction<T, R> implements io.reactivex.functions.Function {
  public final DetailViewModel viewModel;

  public ToggleFavoriteFunction(DetailViewModel detailViewModel) {
    this.viewModel = detailViewModel;
  }

  @Override
  public Object apply(Object o) {
    return saveFavorite(o);
  }

  public Object saveFavorite(Object o) {
    WallpaperModel wallpaperModel = (WallpaperModel) o;
    io.reactivex.Completable completable;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wallpaperModel, "it");
    DetailViewModel detailViewModel = this.viewModel;
    String id = wallpaperModel.getId();
    if (detailViewModel == null) {
      throw null;
    }
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
    // findById runs at once, while the function is applied; the update built below runs only when
    // the returned Completable is subscribed.
    if (detailViewModel.database.thumbnailDao().findById(id) != null) {
        WallpaperDao thumbnailDao = this.viewModel.database.thumbnailDao();
        String id2 = wallpaperModel.getId();
        boolean isFavorite = wallpaperModel.isFavorite();
        WallpaperDao wallpaperDao = thumbnailDao;
        if (wallpaperDao == null) {
            throw null;
        }
        // The model's current isFavorite value is written as it is; this code does not flip it.
        completable = io.reactivex.Completable.fromCallable(new UpdateFavoriteCallable(wallpaperDao, isFavorite, id2));
    } else {
        WallpaperDao thumbnailDao = this.viewModel.database.thumbnailDao();
        WallpaperModel[] wallpapers = {wallpaperModel};
        // With no row yet, the whole model is inserted, its favorite flag included.
        completable = thumbnailDao.insertWallpaper(wallpapers);
    }
    return completable;
  }
}
