package app.video.wallpapers.core.config

/** The configuration under the name the detail view model imports. */
typealias RemoteConfig = app.config.RemoteConfig
