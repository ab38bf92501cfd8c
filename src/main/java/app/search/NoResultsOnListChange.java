package app.search;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.search.SearchViewModel;

import java.util.List;

import t.z.t_2;

import n.y.c.k;
import n.y.b.l;
import n.r;

/**
 * On each wallpaper list update, recomputes the no-result label flag from the adapter's data
 * count. This is skipped when J returns true for the wallpaper list.
 */
public final class NoResultsOnListChange extends k implements
    l<List<? extends WallpaperModel>, r> {
  public final SearchFragment fragment;

  @Override
  public Object f(Object o) {
    List<WallpaperModel> it = (List) o;
    n.y.c.j.e(it, "it");
    RecyclerView recyclerView = this.fragment.getDataBinding().wallpapersRv;
    n.y.c.j.d(recyclerView, "dataBinding.wallpapersRv");
    if (!t_2.J(recyclerView)) {
      TextView textView = this.fragment.getDataBinding().noResultTV;
      n.y.c.j.d(textView, "dataBinding.noResultTV");
      // The flag is true when the data count is nonzero, the same rule SearchQueryListener uses.
      t_2.k0(textView,
          ((SearchViewModel) this.fragment.getViewModel()).adapter.getDataCount() != 0);
    }

    return r.a;
  }

  public NoResultsOnListChange(SearchFragment searchFragment) {
    super(1);
    this.fragment = searchFragment;
  }
}
