package app.config

/** Configuration values of the app. */
object RemoteConfig {

  /** The country used until the country lookup answers. */
  const val DEFAULT = "US"
}
