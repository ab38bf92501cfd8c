package com.ixbevia.video.wallpapers.data.model

/** The values of the app's config, as the server's config file gives them. */
data class CommonInfo(
    /** The wall storages, "main,backup". */
    var urlDefaultWall: String? = null,
    /** The hashtags of the couple wallpapers. */
    var hashTagCouple: String = "",
    /** The hours between notifications, "a,b;c,d": steps of scenarios. */
    var scenarioNotify: String = "",
    /** The same for the reminder that the wallpaper has not changed. */
    var scenarioChangedWallpaper: String = "",
    /** The video storages to probe for the fastest, comma separated. */
    var checkVideoStorage: String = "",
    var supportNative: Boolean = false,
    var supportNativeDetail: Boolean = false,
    var numberOfAdImpressions: Int = 0,
    var nativeAdCount: Long = 0,
    var nativeAdCountDetail: Long = 0,
    var showAdWhenSwiping: Int = 0,
    var rewardedAdCount: Int = 0,
    var bestHashTagNum: Int = 3,
    var endpointMnt: String = "",
    var appId: String = "",
    /** Whether the bundled top-download data is to be used. */
    var isActiveServer: Boolean = true
)
