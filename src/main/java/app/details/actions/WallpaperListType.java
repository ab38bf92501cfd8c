/*
 * Gson type token that carries the full List of WallpaperModel type for parsing.
 */
package app.details.actions;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class WallpaperListType extends TypeToken<List<WallpaperModel>> {
}
