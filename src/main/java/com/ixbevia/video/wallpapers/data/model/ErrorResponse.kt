package com.ixbevia.video.wallpapers.data.model

/** A failed request: [code] -1 for a network failure, with its cause and whether a network was up. */
class ErrorResponse(val code: Int, val cause: Throwable? = null, val isOnline: Boolean = true)
