package app.live.video.core.util

/** The screen metrics under the name the detail pager imports. */
typealias AppContext = app.common.AppContext
