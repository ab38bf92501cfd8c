/*
 * The Room DAO of the Wallpaper table. Finders, inserts and flag updates run on the calling
 * thread. The Completable wrappers defer inserts and the downloaded-flag update until
 * subscription, so the caller's scheduler picks the thread. Raw queries return whole rows as
 * wallpaper models.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;

import java.util.List;

import io.reactivex.Completable;

/** The Wallpaper table: the wallpapers the user marked favorite, downloaded or paid for with an ad. */
@Dao
public abstract class WallpaperDao {
    /** The database, for queries run on it directly. */
    public final RoomDatabase database;

    public WallpaperDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Null when no row has the id.
     */
    @Query("SELECT * FROM Wallpaper WHERE id = :id")
    public abstract WallpaperModel findById(String id);

    public WallpaperModel getById(String id) {
        return findById(id);
    }

    /**
     * REPLACE overwrites a row that clashes on a key with the whole given object, flags included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(WallpaperModel wallpaper);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertWallpapers(WallpaperModel... wallpapers);

    /** Stores the wallpapers when subscribed. */
    public Completable insert(WallpaperModel[] wallpapers) {
        // Nothing is stored until subscription, and the insert runs on the subscribing thread.
        return Completable.fromAction(() -> insertWallpapers(wallpapers));
    }

    public Completable insertWallpaper(WallpaperModel... wallpapers) {
        return insert(wallpapers);
    }

    public Completable insertAll(WallpaperModel... wallpapers) {
        return insert(wallpapers);
    }

    /**
     * An id with no row updates nothing and raises no error.
     */
    @Query("UPDATE Wallpaper SET isFavorite = :favorite WHERE id = :id")
    public abstract void updateFavorite(boolean favorite, String id);

    @Query("UPDATE Wallpaper SET hasDownloaded = :downloaded WHERE id = :id")
    public abstract void updateDownloaded(boolean downloaded, String id);

    @Query("UPDATE Wallpaper SET hasShownRewardAd = :shown WHERE id = :id")
    public abstract void updateRewardShown(boolean shown, String id);

    /** Sets the downloaded flag when subscribed. */
    public Completable update(boolean downloaded, String id) {
        return Completable.fromAction(() -> updateDownloaded(downloaded, id));
    }

    /** The wallpapers a query of the Wallpaper table selects. */
    @RawQuery
    public abstract List<WallpaperModel> query(SupportSQLiteQuery query);
}
