package app.video.wallpapers.core.utils.config

/** The configuration under the name its callers here import. */
typealias RemoteConfig = app.config.RemoteConfig
