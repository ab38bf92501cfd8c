/*
 * Constant integer ids of the data-binding variables, with _all at 0 and the other two at 3 and 4.
 */
package com.ixbevia.video.wallpapers;

/**
 * Ids of the layouts' binding variables, as bindings pass them to notifyPropertyChanged. moreApp
 * keeps the id 3 that MoreAppItemBinding notifies.
 */
public class BR {
  public static final int _all = 0;

  public static final int moreApp = 3;

  public static final int viewModel = 4;
}
