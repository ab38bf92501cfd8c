/*
 * A callable that sets one wallpaper's downloaded flag through the DAO and returns the id; an id
 * with no row changes nothing.
 */
package app.data.local.db.dao;

import app.database.dao.WallpaperDao;

import java.util.concurrent.Callable;

/** Stores a wallpaper's downloaded flag. */
public final class UpdateDownloadStateTask implements Callable<Object> {
    public final WallpaperDao dao;
    public final boolean downloaded;
    public final String id;

    public UpdateDownloadStateTask(WallpaperDao dao, boolean downloaded, String id) {
        this.dao = dao;
        this.downloaded = downloaded;
        this.id = id;
    }

    @Override
    public Object call() {
        dao.updateDownloaded(downloaded, id);
        return id;
    }
}
