/*
 * Captures List<? extends WallpaperModel> as a run-time type for Gson.
 */
package app.list.rx;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class WallpaperListTypeToken extends TypeToken<List<? extends WallpaperModel>> {
}
