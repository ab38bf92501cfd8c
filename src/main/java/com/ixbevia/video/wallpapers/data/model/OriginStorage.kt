package com.ixbevia.video.wallpapers.data.model

/** The storages and language the server assigns to the user's country. */
data class OriginStorage(var fullStorage: String? = null, var lang: String? = null, var storageOrigin: String? = null)
