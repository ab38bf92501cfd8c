/*
 * Gives typed, final access to a recycler view and a PullRefreshLayout of one layout. Both are set
 * once by the constructor from views that a concrete subclass, RefreshListFragmentBinding among
 * them, has already found.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baoyz.widget.PullRefreshLayout;

public abstract class AbstractRefreshListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PullRefreshLayout refreshLayout;

  public AbstractRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount
  , RecyclerView recyclerView
  , PullRefreshLayout refreshLayout
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

}
