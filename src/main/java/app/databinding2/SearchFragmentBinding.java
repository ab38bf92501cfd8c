/*
 * Binds the search screen's layout to its root and eleven views. One tree walk fills twelve slots,
 * and the private constructor casts each to its field, keys this binding onto the root and
 * schedules an empty pass. It also holds the screen's view model; setViewModel stores it without
 * touching the dirty flag, so setting it schedules no pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.video.wallpapers.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixbevia.video.wallpapers.ui.custom.SearchView;

/**
 * Binding of fragment_search, the search screen: the search bar, the filter tabs, the trending, result and suggestion lists.
 */
public class SearchFragmentBinding extends ViewDataBinding {
  public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
  static {
    // Indexes 1 to 11 match the field order; the three lists, topTrendsRv, wallpapersRv and
    // suggestRv, are slots 8, 9 and 10, so their casts must stay in that order.
    VIEW_INDEXES.put(R.id.appBarLayout, 1);
    VIEW_INDEXES.put(R.id.backButton, 2);
    VIEW_INDEXES.put(R.id.searchView, 3);
    VIEW_INDEXES.put(R.id.cancelButton, 4);
    VIEW_INDEXES.put(R.id.filterTabs, 5);
    VIEW_INDEXES.put(R.id.suggestionTV, 6);
    VIEW_INDEXES.put(R.id.noResultTV, 7);
    VIEW_INDEXES.put(R.id.topTrendsRv, 8);
    VIEW_INDEXES.put(R.id.wallpapersRv, 9);
    VIEW_INDEXES.put(R.id.suggestRv, 10);
    VIEW_INDEXES.put(R.id.progressBar, 11);
  }

  public final CoordinatorLayout container;
  public final AppBarLayout appBarLayout;
  public final ImageButton backButton;
  public final SearchView searchView;
  public final TextView cancelButton;
  public final TabLayout filterTabs;
  public final TextView suggestionTV;
  public final TextView noResultTV;
  public final RecyclerView topTrendsRv;
  public final RecyclerView wallpapersRv;
  public final RecyclerView suggestRv;
  public final ProgressBar progressBar;

  public long dirtyFlags = -1;

  public SearchFragmentBinding(DataBindingComponent bindingComponent, View view) {
    // Twelve slots: the CoordinatorLayout root at 0 plus the eleven ids.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, VIEW_INDEXES));
  }

  private SearchFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.container = (CoordinatorLayout) bindings[0];
    this.appBarLayout = (AppBarLayout) bindings[1];
    this.backButton = (ImageButton) bindings[2];
    this.searchView = (SearchView) bindings[3];
    this.cancelButton = (TextView) bindings[4];
    this.filterTabs = (TabLayout) bindings[5];
    this.suggestionTV = (TextView) bindings[6];
    this.noResultTV = (TextView) bindings[7];
    this.topTrendsRv = (RecyclerView) bindings[8];
    this.wallpapersRv = (RecyclerView) bindings[9];
    this.suggestRv = (RecyclerView) bindings[10];
    this.progressBar = (ProgressBar) bindings[11];
    // Drops the root's layout marker, then keys this binding onto the root so that DataBindingUtil
    // returns this instance for it.
    this.container.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /** The screen's view model, the layout's variable viewModel; no view binds a value of it. */
  public ViewModel mViewModel;

  /**
   * Plain assignment: the view model is read back from mViewModel, and passing null clears it.
   */
  public void setViewModel(ViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  public void executeBindings() {
    // Clears the flag the constructor set; mViewModel plays no part in the pass.
    synchronized (this) {
      dirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable is registered for mViewModel or for any field.
    return false;
  }
}
