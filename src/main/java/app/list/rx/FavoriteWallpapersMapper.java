package app.list.rx;

import app.dao.FavoriteWallpapersQuery;
import app.dao.WallpaperDaoImpl;
import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Function;

public final class FavoriteWallpapersMapper<T, R> implements Function<Long, Object> {
  public final ListWallpaperViewModel viewModel;

  public FavoriteWallpapersMapper(ListWallpaperViewModel listWallpaperViewModel) {
    this.viewModel = listWallpaperViewModel;
  }

  @Override
  public Object apply(Long l) {
    WallpaperDaoImpl dao = (WallpaperDaoImpl) this.viewModel.database.thumbnailDao();
    t.w.n_2 query = t.w.n_2.g("SELECT * FROM Wallpaper WHERE isFavorite = ?", 1);
    query.h(1, 1);
    return t.w.q_2.a(dao.database, false, new String[]{"Wallpaper"}, new FavoriteWallpapersQuery(dao, query));
  }
}
