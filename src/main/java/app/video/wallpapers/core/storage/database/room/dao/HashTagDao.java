/*
 * Room access to hashtag counts, kept separately for images and videos. A counting query ranks
 * tags, and two helpers turn the top ones into either a comma list or one random pick; both give
 * "none" when there are no tags. Rows are read, updated or replaced one tag at a time.
 */
package app.video.wallpapers.core.storage.database.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ixbevia.video.wallpapers.data.db.BestHashTags;

import java.util.List;
import java.util.Random;

/** The hashtags of the wallpapers the user took: the best ones lead the related feeds. */
@Dao
public abstract class HashTagDao {
    private final Random random = new Random();

    /** The most taken tags, the more recent first among equals. */
    @Query("SELECT tag FROM best_hash_tags WHERE isImage = :isImage ORDER BY count DESC, avg DESC LIMIT :limit")
    public abstract List<String> getTopHashTags(boolean isImage, int limit);

    /** The best [limit] tags of images or videos, comma separated, or "none". */
    public String getBestHashTags(boolean isImage, int limit) {
        List<String> tags = getTopHashTags(isImage, limit);
        // Top tags sea and sky, for example, give "sea,sky".
        return tags.isEmpty() ? "none" : String.join(",", tags);
    }

    /** One of the best [limit] tags, taken at random, or "none". */
    public String findBestHashTag(boolean isImage, int limit) {
        List<String> tags = getTopHashTags(isImage, limit);
        // nextInt(size) picks an index from 0 to size minus 1, so each top tag is equally likely.
        return tags.isEmpty() ? "none" : tags.get(random.nextInt(tags.size()));
    }

    /** Prefixes of the tags that are not counted. */
    @Query("SELECT tag FROM blocked_hash_tags")
    public abstract List<String> getBlockedTags();

    @Query("SELECT * FROM best_hash_tags WHERE isImage = :isImage AND tag = :tag")
    public abstract BestHashTags getBestHashTag(boolean isImage, String tag);

    @Update
    public abstract void update(BestHashTags hashTag);

    /**
     * REPLACE overwrites a row whose key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(BestHashTags... hashTags);
}
