package app.common.shared.base.domain.config

/** The configuration under the name its callers here import. */
typealias RemoteConfig = app.config.RemoteConfig
