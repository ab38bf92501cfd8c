// Stand-in for Android 16's android.app.wallpaper.WallpaperDescription, absent from the SDK 35 jar: Robolectric
// 4.18.1's ShadowWallpaperManager names it in its methods, so WallpaperManager fails to load without it.
package android.app.wallpaper;

/**
 * Final and empty; these tests only name the type and never create it.
 */
public final class WallpaperDescription {
}
