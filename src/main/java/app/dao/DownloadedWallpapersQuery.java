/*
 * Runs a raw query of the Wallpaper table through the favorites' callable, adding nothing of its
 * own.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;

import app.database.dao.WallpaperDao;

/** The downloaded wallpapers' query, run like the favorites'. */
public final class DownloadedWallpapersQuery extends FavoriteWallpapersQuery {
    public DownloadedWallpapersQuery(WallpaperDao dao, RoomSQLiteQuery query) {
        super(dao, query);
    }
}
