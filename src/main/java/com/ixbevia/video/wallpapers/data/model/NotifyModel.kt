package com.ixbevia.video.wallpapers.data.model

/** A notification prepared by the server: its texts and the wallpaper or hashtag it opens. */
data class NotifyModel(
    var id: String = "",
    var title: String? = null,
    var message: String? = null,
    var hashTag: String? = null,
    var wallpaper: WallpaperModel? = null
)
