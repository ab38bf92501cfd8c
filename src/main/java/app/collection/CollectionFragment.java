/*
 * Screen that lists categories in a one-column grid backed by the view model's adapter.
 * onViewReady wires Glide, the layout manager, spacing, click handling, a scroll listener and a
 * data callback that hides the progress bar, then logs the screen. onDelayedRun makes the progress
 * bar visible and, after a 100 ms timer, runs the category request on the io scheduler. Results
 * arrive on the main thread at the success or error consumer.
 */
package app.collection;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ListScreenBaseBinding;
import app.player.ItemSpacingDecoration;
import app.ui.gridadapter.PagedGridAdapter;

import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.ui.collection.CollectionViewModel;
import com.ixbevia.video.wallpapers.ui.custom.CustomGridLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import analytics.AnalyticsTracker;

import app.util.ViewUtils;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public final class CollectionFragment extends BaseInjectFragment<ListScreenBaseBinding, CollectionViewModel> {
public final int layoutResId = R.layout.fragment_collection;
/**
 * One span, vertical, not reversed; created once per fragment instance in the constructor.
 */
public final CustomGridLayoutManager layoutManager;

public CollectionFragment() {
layoutManager = new CustomGridLayoutManager(componentContext, 1, RecyclerView.VERTICAL, false);
}




@Override
public void onViewReady(View view) {
  CollectionViewModel model = getViewModel();
  PagedGridAdapter adapter = model.adapter;
  // Glide.with(this) ties image requests to this fragment's lifecycle.
  RequestManager requestManager = Glide.with(this);
  adapter.setRequestManager(requestManager);

  RecyclerView recyclerView = getBinding().recyclerView;
recyclerView.setLayoutManager(layoutManager);
// Fixed size tells RecyclerView that adapter changes do not resize the list itself.
getBinding().recyclerView.setHasFixedSize(true);
// The adapter and the decoration share the same spacing value.
ItemSpacingDecoration spacingDecoration = new ItemSpacingDecoration(ViewUtils.dpToPx(16.0f));
getViewModel().adapter.setSpacing(spacingDecoration.spacing);
getBinding().recyclerView.addItemDecoration(spacingDecoration);

// The click handler is set before the adapter is attached, so it is in place before the first
// bind.
getViewModel().adapter.onItemClick = new CategoryClickHandler(this);
RecyclerView recyclerViewAdapter = getBinding().recyclerView;
recyclerViewAdapter.setAdapter(getViewModel().adapter);

RecyclerView recyclerViewScroll = getBinding().recyclerView;
addScrollListener(recyclerViewScroll);
// Once data reaches the adapter, this callback hides the progress bar shown by onDelayedRun.
getViewModel().adapter.setDataCallback(new HideProgressAction(this));
    AnalyticsTracker.companion.logScreen(getActivity(), "CollectionFragment");

 }

 @Override
 public void onDelayedRun() {
   ProgressBar progressBar = getBinding().progressBar;
  ViewUtils.setGone(progressBar, false);
  CollectionViewModel model = getViewModel();
  // The subscription is kept in the view model's disposables and not in a field of this fragment.
  model.disposables.add(Single.timer(100, TimeUnit.MILLISECONDS)
  .flatMap(new CollectionRequestFactory(model))
  .subscribeOn(Schedulers.io())
  .observeOn(AndroidSchedulers.mainThread())
  .subscribe(new CollectionSuccessConsumer<>(model), new CollectionErrorConsumer<>(model)));
 }
    
    @Override
    public int getLayoutId() {
        return layoutResId;
    }
    
    @Override
    public void onVisible() {
    
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
}
