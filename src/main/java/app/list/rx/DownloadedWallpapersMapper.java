package app.list.rx;

import app.dao.DownloadedWallpapersQuery;
import app.dao.WallpaperDaoImpl;
import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Function;

public final class DownloadedWallpapersMapper<T, R> implements Function<Long, Object> {
  public final ListWallpaperViewModel viewModel;

  public DownloadedWallpapersMapper(ListWallpaperViewModel listWallpaperViewModel) {
    this.viewModel = listWallpaperViewModel;
  }

  @Override
  public Object apply(Long l) {
    WallpaperDaoImpl dao = (WallpaperDaoImpl) this.viewModel.database.thumbnailDao();
    t.w.n_2 query = t.w.n_2.g("SELECT * FROM Wallpaper WHERE hasDownloaded = ?", 1);
    query.h(1, 1);
    return t.w.q_2.a(dao.database, false, new String[]{"Wallpaper"}, new DownloadedWallpapersQuery(dao, query));
  }
}
