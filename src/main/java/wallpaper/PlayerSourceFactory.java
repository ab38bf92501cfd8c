/*
 * Gives the player a data-source factory that returns the one ByteArrayDataSource passed in, on
 * every createDataSource call.
 */
package wallpaper;

import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class PlayerSourceFactory implements DataSource.Factory {

    public final ByteArrayDataSource source;

    public PlayerSourceFactory(ByteArrayDataSource source) {
        this.source = source;
    }

    @Override
    public final DataSource createDataSource() {
        // No new source is made, so every caller gets the same instance.
        return source;
    }

}
