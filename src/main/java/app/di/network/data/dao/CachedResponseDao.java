/*
 * Room access to stored server answers, looked up by the URL that RequestInterceptor uses.
 */
package app.di.network.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixbevia.video.wallpapers.data.db.CachedResponse;

/** The server's answers kept to stand in for repeated requests (see RequestInterceptor). */
@Dao
public interface CachedResponseDao {
    @Query("SELECT * FROM cached_response WHERE url = :url")
    CachedResponse find(String url);

    /**
     * A row that clashes with an existing key replaces it, so a repeated URL is overwritten rather
     * than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CachedResponse response);

    @Query("DELETE FROM cached_response")
    void clearAll();
}
