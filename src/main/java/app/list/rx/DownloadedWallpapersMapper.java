/*
 * Maps the single tick of the timer in ListWallpaperFragment.loadData to a Room-backed Flowable of
 * wallpapers whose hasDownloaded column is 1; the tick value is ignored.
 */
package app.list.rx;

import app.dao.DownloadedWallpapersQuery;
import app.database.dao.WallpaperDao;
import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.functions.Function;

public final class DownloadedWallpapersMapper<T, R> implements Function<Long, Object> {
  public final ListWallpaperViewModel viewModel;

  public DownloadedWallpapersMapper(ListWallpaperViewModel listWallpaperViewModel) {
    this.viewModel = listWallpaperViewModel;
  }

  @Override
  public Object apply(Long l) {
    WallpaperDao dao = this.viewModel.database.thumbnailDao();
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Wallpaper WHERE hasDownloaded = ?", 1);
    // The one placeholder is bound to 1, so only downloaded rows match.
    query.bindLong(1, 1);
    // Watching the Wallpaper table makes the Flowable emit a fresh list whenever that table
    // changes; false runs the query outside a transaction.
    return RxRoom.createFlowable(dao.database, false, new String[]{"Wallpaper"}, new DownloadedWallpapersQuery(dao, query));
  }
}
