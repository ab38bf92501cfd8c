/*
 * Lets an implementer be handed a ListWallpaperFragment through bindFragment.
 */
package app.list.rx;

public interface ListWallpaperListener {
  void bindFragment(ListWallpaperFragment listWallpaperFragment);
}
