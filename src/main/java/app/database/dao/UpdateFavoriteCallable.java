/*
 * A callable that sets one wallpaper's favorite flag and returns the id it was given; an unknown
 * id changes no row.
 */
package app.database.dao;

import java.util.concurrent.Callable;

/** Stores a wallpaper's favorite flag. */
public final class UpdateFavoriteCallable implements Callable<Object> {
    public final WallpaperDao dao;
    public final boolean favorite;
    public final String id;

    public UpdateFavoriteCallable(WallpaperDao dao, boolean favorite, String id) {
        this.dao = dao;
        this.favorite = favorite;
        this.id = id;
    }

    @Override
    public Object call() {
        dao.updateFavorite(favorite, id);
        return id;
    }
}
