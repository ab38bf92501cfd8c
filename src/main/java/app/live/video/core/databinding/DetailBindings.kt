/*
 * Lets detail-pager code import two app.databinding2 binding classes from this package unchanged.
 */
package app.live.video.core.databinding

// The detail pager's bindings under the names it imports.
typealias ItemViewPagerDetailsBinding = app.databinding2.ItemViewPagerDetailsBinding
typealias NativeAdUnifiedDetailBinding = app.databinding2.NativeAdUnifiedDetailBinding
