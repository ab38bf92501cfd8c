/*
 * A callable that runs one prepared raw query through the DAO. Each call runs it again, so
 * repeated calls return the table's current rows.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;

import app.database.dao.WallpaperDao;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;

import java.util.List;
import java.util.concurrent.Callable;

/** Runs a query of the Wallpaper table, again on each call, as a list that follows the table does. */
public class FavoriteWallpapersQuery implements Callable<List<WallpaperModel>> {
    public final WallpaperDao dao;
    public final RoomSQLiteQuery query;

    public FavoriteWallpapersQuery(WallpaperDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<WallpaperModel> call() {
        return dao.query(query);
    }
}
