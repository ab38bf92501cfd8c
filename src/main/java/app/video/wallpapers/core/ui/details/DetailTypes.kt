/*
 * Aliases only: each name refers to the very class it targets and adds no behaviour.
 */
package app.video.wallpapers.core.ui.details

// The detail classes under the names the detail view model imports.
typealias ImageListType = app.details.actions.WallpaperListType
typealias VideoListType = app.details.actions.WallpaperListCacheType
typealias VideoHolder = app.details.actions.PreviewViewHolder
