/*
 * A callable that sets one wallpaper's reward-ad-shown flag through the DAO and returns the id it
 * was given.
 */
package app.database.dao;

import java.util.concurrent.Callable;

/** Stores whether a wallpaper's reward ad was shown. */
public final class UpdateWallpaperCallable implements Callable<Object> {
    public final WallpaperDao dao;
    public final boolean shown;
    public final String id;

    public UpdateWallpaperCallable(WallpaperDao dao, boolean shown, String id) {
        this.dao = dao;
        this.shown = shown;
        this.id = id;
    }

    @Override
    public Object call() {
        dao.updateRewardShown(shown, id);
        return id;
    }
}
