package app.search;

import android.widget.ProgressBar;

import com.ixbevia.video.wallpapers.data.model.HashTags;

import java.util.List;

import t.z.t_2;

import n.y.c.k;
import n.y.b.l;
import n.r;

/**
 * When the tag list arrives, the progress bar is made determinate and its indeterminate drawable
 * cleared before the final call with true. The list contents are not read.
 */
public final class ShowProgressOnTagsLoaded extends k implements
    l<List<? extends HashTags>, r> {
  public final SearchFragment fragment;

  @Override
  public Object f(Object o) {
    List<HashTags> it = (List) o;
    n.y.c.j.e(it, "it");
    ProgressBar progressBar = this.fragment.getDataBinding().progressBar;
    n.y.c.j.d(progressBar, "dataBinding.progressBar");
    progressBar.setIndeterminate(false);
    progressBar = this.fragment.getDataBinding().progressBar;
    n.y.c.j.d(progressBar, "dataBinding.progressBar");
    progressBar.setIndeterminateDrawable(null);
    progressBar = this.fragment.getDataBinding().progressBar;
    n.y.c.j.d(progressBar, "dataBinding.progressBar");
    t_2.k0(progressBar, true);
    return r.a;
  }

  public ShowProgressOnTagsLoaded(SearchFragment searchFragment) {
    super(1);
    this.fragment = searchFragment;
  }
}
