/*
 * Grid adapter for search results. It keeps every loaded wallpaper in the wallpapers list and
 * shows only those that pass the current filter. replaceItems and addWallpapers first store the
 * raw data, then hand the filtered part to the base adapter. setFilter re-filters the stored list,
 * so switching between MIX, PHOTO and VIDEO needs no reload. The stored list and the shown list
 * stay in step only while changes go through these methods.
 */
package app.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;

import java.util.ArrayList;
import java.util.List;

import app.ads.nativead.WallpaperAdapter;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperFilterAdapter extends WallpaperAdapter {
  /**
   * Set to 3 in the constructor; getGridSpanCount reads the base's getSpanCount, not this field.
   */
  public final int spanCount;

  public FilterType filter;

  public final List<WallpaperModel> wallpapers;

  @Override
  public long getItemId(int position) {
    // Ids come from each item's hashCode, so equal items share an id.
    return this.items.get(position).hashCode();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(payloads, "payloads");
    // Payloads are ignored, so every bind, partial or full, rebinds the whole item.
    this.bindItem(holder, position);
  }

  @Override
  public void replaceItems(List<? extends WallpaperModel> data) {
    Intrinsics.checkNotNullParameter(data, "data");
    // The raw list is replaced before filtering, so a later setFilter sees the new data. For
    // example, 10 items with 4 videos under VIDEO shows 4 while all 10 stay stored.
    this.wallpapers.clear();
    this.wallpapers.addAll(data);
    super.replaceItems(filterByType((List<WallpaperModel>) data));
  }

  public final List<WallpaperModel> addWallpapers(List<WallpaperModel> data) {
    Intrinsics.checkNotNullParameter(data, "data");
    this.wallpapers.addAll(data);
    // Only the new page is filtered and appended. The returned list tells the caller how many
    // items became visible, which is zero when a page holds only filtered-out types.
    List<WallpaperModel> visibleResult = filterByType(data);
    super.appendItems(visibleResult);
    return visibleResult;
  }

  public final List<WallpaperModel> filterByType(List<WallpaperModel> data) {
    List<WallpaperModel> list;
    // A null filter would throw NullPointerException here; the constructor sets MIX and setFilter
    // rejects null.
    switch (this.filter) {
      case PHOTO: {
        ArrayList<WallpaperModel> destination = new ArrayList<>();

        for (WallpaperModel element : data) {
          if (!element.isVideo()) {
            destination.add(element);
          }
        }

        list = destination;
        break;
      }
      case VIDEO: {
        ArrayList<WallpaperModel> destination = new ArrayList<>();

        for (WallpaperModel element : data) {
          if (element.isVideo()) {
            destination.add(element);
          }
        }

        list = destination;
        break;
      }
      case MIX:
        // MIX returns the input list itself, while PHOTO and VIDEO each build a new list.
        list = data;
        break;
      default:
        // Reached only if a FilterType constant is added without a matching case.
        throw new NoWhenBranchMatchedException();
    }

    return list;
  }

  public final void setFilter(FilterType filter) {
    Intrinsics.checkNotNullParameter(filter, "filter");
    this.filter = filter;
    // Re-filters the full stored list, not the shown one, so going from VIDEO back to MIX brings
    // the photos back.
    super.replaceItems(filterByType(this.wallpapers));
  }

  public WallpaperFilterAdapter(VideoVisibleListener scrollListener) {
    super(null, scrollListener, 1);
    Intrinsics.checkNotNullParameter(scrollListener, "scrollListener");
    this.spanCount = 3;
    this.filter = FilterType.MIX;
    this.wallpapers = new ArrayList<>();
  }

  /** The row length of the grid the adapter is attached to, where videos go between rows. */
  public final int getGridSpanCount() {
    return getSpanCount();
  }

  /** Stops the loader: the loading footer goes. */
  public final void clear() {
    clearLoadingFooter();
  }

  /** Drops every result, the full list too. */
  public final void clearItems() {
    this.wallpapers.clear();
    clearVideos();
  }

  /** Before a new query: no results and no loader left from the last one. */
  public final void reset() {
    setLoadingMore(false);
    // clearItems also empties the stored list, so a filter change after reset has nothing to show.
    clearItems();
  }

  public final void replaceWallpapers(List<WallpaperModel> data) {
    // Goes through the override above, so the full list is stored as well as the filtered one
    // being shown.
    replaceItems(data);
  }

  /** Shows the loading footer under the results until the next page arrives. */
  public final void showFooter() {
    // The loadingMore guard means repeated calls add the footer only once.
    if (!getLoadingMore()) {
      setLoadingMore(true);
      // Notifies an insert only when the item count is exactly one more than the data count. For
      // example, 20 results and 21 items insert at position 20, the footer row.
      if (getDataCount() == getItemCount() - 1) notifyItemInserted(getDataCount());
    }
  }

  /** A result tap: the callback gets the item view, its adapter position and the wallpaper. */
  public final void setOnBindCallback(Function3<? super View, ? super Integer, ? super WallpaperModel, Unit> callback) {
    // Kept in the base's onItemClick field; a later call replaces the earlier callback.
    this.onItemClick = callback;
  }

  public enum FilterType {
    MIX,
    PHOTO,
    VIDEO;
  }
}
