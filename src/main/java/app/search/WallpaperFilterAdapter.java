package app.search;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;

import java.util.ArrayList;
import java.util.List;

import app.ads.nativead.WallpaperAdapter;

/**
 * Every loaded wallpaper is kept in wallpapers, and only the subset matching filter is shown. A
 * filter change can then refilter without reloading.
 */
public final class WallpaperFilterAdapter extends WallpaperAdapter {
  public final int spanCount;

  public FilterType filter;

  public final List<WallpaperModel> wallpapers;

  /**
   * The id is the item's hashCode, so equal items share an id.
   */
  @Override
  public long getItemId(int position) {
    return (long) this.items.get(position).hashCode();
  }

  /**
   * Payloads are ignored, so every partial update rebinds the whole item.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
    n.y.c.j.e(holder, "holder");
    n.y.c.j.e(payloads, "payloads");
    this.bindItem(holder, position);
  }

  @Override
  public void replaceItems(List<WallpaperModel> data) {
    n.y.c.j.e(data, "data");
    // The full list is stored unfiltered. Only the filtered subset reaches the base adapter.
    this.wallpapers.clear();
    this.wallpapers.addAll(data);
    super.replaceItems(filterByType(data));
  }

  /**
   * Returns only the appended items that pass the filter. For example, 10 new items with 4 videos
   * under VIDEO return those 4.
   */
  public final List<WallpaperModel> addWallpapers(List<WallpaperModel> data) {
    n.y.c.j.e(data, "data");
    this.wallpapers.addAll(data);
    List<WallpaperModel> visibleResult = filterByType(data);
    super.appendItems(visibleResult);
    return visibleResult;
  }

  public final List<WallpaperModel> filterByType(List<WallpaperModel> data) {
    List<WallpaperModel> list;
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
      // MIX returns the caller's list itself rather than a copy.
      case MIX:
        list = data;
        break;
      default:
        throw new n.h();
    }

    return list;
  }

  /**
   * Refilters from the stored full list, so items hidden by an earlier filter come back.
   */
  public final void setFilter(FilterType filter) {
    n.y.c.j.e(filter, "filter");
    this.filter = filter;
    super.replaceItems(filterByType(this.wallpapers));
  }

  public WallpaperFilterAdapter(VideoVisibleListener scrollListener) {
    super(null, scrollListener, 1);
    n.y.c.j.e(scrollListener, "scrollListener");
    // The span count is fixed at 3, and the filter starts as MIX.
    this.spanCount = 3;
    this.filter = FilterType.MIX;
    this.wallpapers = new ArrayList<>();
  }

  public enum FilterType {
    MIX,
    PHOTO,
    VIDEO;
  }
}
