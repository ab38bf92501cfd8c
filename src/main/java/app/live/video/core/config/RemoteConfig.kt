package app.live.video.core.config

/** The configuration under the name the detail pager imports. */
typealias RemoteConfig = app.config.RemoteConfig
