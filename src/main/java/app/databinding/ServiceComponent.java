package app.databinding;

import wallpaper.LiveWallpaperInjector;

/** The component of a service: it injects the live wallpaper. */
public abstract class ServiceComponent implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ServiceComponent, LiveWallpaperInjector {
}
