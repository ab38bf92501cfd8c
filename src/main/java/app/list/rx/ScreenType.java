/*
 * Kinds of list screen; ListWallpaperFragment switches on their ordinals, so order matters.
 */
package app.list.rx;

public enum ScreenType {
  MAIN,
  CATEGORY,
  FAVORITE,
  DOWNLOAD,
  SEARCH,
  PLAYLIST,
  LOCAL,
  DETAIL,
  COUPLE
}
