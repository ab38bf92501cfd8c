/*
 * Carries one page of a list answer from the server. The default, an untyped ArrayList cast to T,
 * lets any list type start empty.
 */
package com.ixbevia.video.wallpapers.data.api

/** A server's answer: [data], by default an empty list, and whether a next page exists. */
@Suppress("UNCHECKED_CAST")
class ResponseModel<T : List<*>>(var data: T = ArrayList<Any>() as T) {

  /** The [data], or the default where bit 1 of [mask] is set. */
  constructor(data: T?, mask: Int, marker: Any?) : this(if (mask and 1 != 0 || data == null) ArrayList<Any>() as T else data)

  /**
   * False until set, so a page counts as the last by default.
   */
  var hasNext: Boolean = false
}
