package app.live.video.core.ads

/** The ads under the name the detail pager imports. */
typealias AdManager = app.ads.loader.AdLoader
