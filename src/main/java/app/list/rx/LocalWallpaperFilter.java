package app.list.rx;

import com.ixbevia.video.wallpapers.App;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import app.util.ViewUtils;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class LocalWallpaperFilter<T, R> implements Function<List<WallpaperModel>, List<WallpaperModel>> {
  public static final LocalWallpaperFilter INSTANCE = new LocalWallpaperFilter<>();

  /**
   * When ViewUtils.hasStoragePermission returns true, the same list comes back unchanged. Otherwise a new list without
   * local-storage items is returned, and an empty input gives an empty result.
   */
  @Override
  public List<WallpaperModel> apply(List<WallpaperModel> list) {
    if (ViewUtils.hasStoragePermission(App.getInstance())) {
      return list;
    }
    ArrayList<WallpaperModel> arrayList = new ArrayList<>();
    for (WallpaperModel wallpaper : list) {
      if (!wallpaper.isFromLocalStorage()) {
        arrayList.add(wallpaper);
      }
    }
    return arrayList;
  }
}
