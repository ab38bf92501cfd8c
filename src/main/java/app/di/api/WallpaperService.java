package app.di.api;

import app.repository.WallpaperRepository;

/** The name the component gives the server's API: the same requests as WallpaperRepository. */
public interface WallpaperService extends WallpaperRepository {
}
