package app.details.actions

/** The page fetcher under the name the empty-answer fallback takes it by. */
typealias ServerInfoLoader = WallpaperPageFetcher<*, *>
