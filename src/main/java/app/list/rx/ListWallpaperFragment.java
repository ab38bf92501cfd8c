/*
 * Shows one wallpaper grid whose title and content depend on the ScreenType in its arguments.
 * onViewReady copies the type and category into both the fragment and the ListWallpaperViewModel.
 * It then wires the adapter's click handlers, spacing and empty-state observer, and calls
 * loadData; onDelayedRun calls loadData again and logs a screen view. loadData picks a source by
 * type: the view model's fetchers for CATEGORY and COUPLE, Room Flowables for FAVORITE and
 * DOWNLOAD, and a storage scan for LOCAL. The three Rx loads first clear the view model's
 * composite disposable, so a new load disposes the previous one.
 */
package app.list.rx;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;
import app.databinding2.AbstractListFragmentBinding;
import app.core.bitmap.BitmapLoader;
import app.player.ItemSpacingDecoration;
import app.storage.LoadLocalWallpapersCallable;
import app.storage.LocalStorageHelper;
import app.ui.gridadapter.PagedGridAdapter;
import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.data.model.CategoryModel;
import com.ixbevia.video.wallpapers.ui.custom.CustomGridLayoutManager;
import com.ixbevia.video.wallpapers.ui.custom.StatusBarView;
import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import androidx.core.os.BundleKt;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

public final class ListWallpaperFragment extends BaseHiltFragment<AbstractListFragmentBinding, ListWallpaperViewModel> {
  /**
   * Stateless; newInstance builds the fragment with the arguments bundle that onViewReady reads.
   */
  public static final Factory factory = new Factory(null);

  /**
   * Stays CATEGORY until onViewReady reads the arguments, and also when no arguments are set.
   */
  public ScreenType screenType = ScreenType.CATEGORY;

  /**
   * Two-column vertical grid, not reversed; it lives as long as the fragment, so onDestroyView
   * detaches it from the old RecyclerView.
   */
  public final CustomGridLayoutManager layoutManager =
      new CustomGridLayoutManager(contextWrapper, 2, RecyclerView.VERTICAL, false);

  /**
   * Used by the LOCAL scroll listener; the FloatingActionButton show and hide calls animate the
   * change.
   */
  public static final void setFabVisible(ListWallpaperFragment fragment, boolean visible) {
    FloatingActionButton floatingActionButton = fragment.getBinding().scrollTopButton;
    if (visible) {
      floatingActionButton.show();
    } else {
      floatingActionButton.hide();
    }
  }

  /**
   * EmptyStateObserver passes the negation of emptyLiveData's value. For FAVORITE with hide false,
   * the image and guide text are swapped for the favorites ones.
   */
  public static final void updateEmptyState(ListWallpaperFragment fragment, boolean hide) {
    ImageView imageView = fragment.getBinding().imageView;
    app.util.ViewUtils.setGone(imageView, hide);
    TextView textView = fragment.getBinding().guideText;
    app.util.ViewUtils.setGone(textView, hide);
    if (!hide && fragment.screenType == ScreenType.FAVORITE) {
      // A null theme loads the drawable without theme attributes.
      Drawable drawable = fragment.getResources().getDrawable(R.drawable.ic_favorite_empty, null);
      fragment.getBinding().imageView.setImageDrawable(drawable);
      TextView textView2 = fragment.getBinding().guideText;
      textView2.setText(fragment.getString(R.string.favorite_fragment_intro_text));
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_list_wallpaper;
  }

  @Override
  public void onVisible() {
  }

  @Override
  public void onViewReady(View view) {
    // Without arguments the type stays CATEGORY, and the view model's listType and category keep
    // whatever they held.
    Bundle arguments = getArguments();
    if (arguments != null) {
      // Key "1" holds the ScreenType that Factory.newInstance writes; a missing or wrongly typed
      // value falls back to CATEGORY.
      Serializable serializable = arguments.getSerializable("1");
      ScreenType type = (ScreenType) (!(serializable instanceof ScreenType) ? null : serializable);
      if (type == null) {
        type = ScreenType.CATEGORY;
      }
      ListWallpaperViewModel listWallpaperViewModel = getViewModel();
      // The type is kept in both places: in listType on the view model and in screenType for the
      // fragment's own switches.
      listWallpaperViewModel.listType = type;
      this.screenType = type;
      ListWallpaperViewModel listWallpaperViewModel2 = getViewModel();
      // Key "2" holds the CategoryModel; when it is absent a default one is built, so the later
      // getId and isVideo calls have an object to work on.
      Serializable serializable2 = arguments.getSerializable("2");
      CategoryModel categoryModel = (CategoryModel) (!(serializable2 instanceof CategoryModel) ? null : serializable2);
      if (categoryModel == null) {
        categoryModel = new CategoryModel(null, null, 3, null);
      }
      listWallpaperViewModel2.category = categoryModel;
    }
    // Ordinals follow ScreenType's declaration order: 1 CATEGORY, 2 FAVORITE, 3 DOWNLOAD, 8
    // COUPLE. Every other type keeps the title as laid out.
    int ordinal = this.screenType.ordinal();
    if (ordinal != 1) {
      if (ordinal != 2) {
        if (ordinal != 3) {
          if (ordinal == 8) {
            getBinding().titleTv.setText(R.string.couple_wallpaper);
          }
        } else {
          // DOWNLOAD and FAVORITE drop the header before setting their title.
          setupHeader();
          getBinding().titleTv.setText(R.string.download_action);
        }
      } else {
        setupHeader();
        getBinding().titleTv.setText(R.string.title_favorite);
      }
    } else if (!getViewModel().category.isVideo()) {
      TextView titleTv = getBinding().titleTv;
      titleTv.setText(getViewModel().category.getName());
    } else {
      getBinding().titleTv.setText(R.string.live_wallpaper);
    }
    RecyclerView recyclerView = getBinding().recyclerView;
    recyclerView.setLayoutManager(this.layoutManager);
    // Fixed size lets RecyclerView skip re-measuring itself when the adapter's contents change.
    getBinding().recyclerView.setHasFixedSize(true);
    // 8 dp converted to pixels goes to both the decoration and the adapter, so both work from one
    // spacing value.
    ItemSpacingDecoration itemSpacingDecoration = new ItemSpacingDecoration(app.util.ViewUtils.dpToPx(8.0F));
    getViewModel().adapter.setSpacing(itemSpacingDecoration.spacing);
    getBinding().recyclerView.addItemDecoration(itemSpacingDecoration);
    // A tap opens the detail screen; onWallpaperClick gets WallpaperLongClickHandler, which acts
    // only on the DOWNLOAD screen.
    getViewModel().adapter.onItemClick = new WallpaperClickHandler(this);
    getViewModel().adapter.onWallpaperClick = new WallpaperLongClickHandler(this);
    getBinding().scrollTopButton.setOnClickListener(new ScrollTopClickListener(this));
    // The adapter receives the type before it is attached to the list.
    getViewModel().adapter.screenType = this.screenType;
    RecyclerView recyclerView2 = getBinding().recyclerView;
    recyclerView2.setAdapter(getViewModel().adapter);
    PagedGridAdapter adapter = getViewModel().adapter;
    RequestManager requestManager = Glide.with(this);
    // Glide.with(this) ties image requests to this fragment's lifecycle.
    adapter.setRequestManager(requestManager);
    // Observing with the view lifecycle owner ends the observer with the view, so recreating the
    // view does not stack observers.
    getViewModel().emptyLiveData.observe(getViewLifecycleOwner(), new EmptyStateObserver<>(this));
    getBinding().backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        ListWallpaperFragment.this.handleBackPress();
      }
    });
    // Only LOCAL tracks scrolling to drive the scroll-to-top button.
    if (this.screenType == ScreenType.LOCAL) {
      getBinding().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
          // Shows the button only while scrolling up (dy below 0) with the first visible item past
          // one page. For example, if a page held 20 items, position 25 with dy -12 shows it; any
          // downward scroll hides it.
          ListWallpaperFragment.setFabVisible(ListWallpaperFragment.this, ListWallpaperFragment.this.getViewModel().adapter.getFirstVisiblePosition() > ListWallpaperFragment.this.getViewModel().adapter.getItemsPerPage() && dy < 0);
        }
      });
    }
    FloatingActionButton floatingActionButton = getBinding().scrollTopButton;
    // The button is gone for every type except LOCAL.
    app.util.ViewUtils.setGone(floatingActionButton, this.screenType != ScreenType.LOCAL);
    // Loads with refresh true as soon as the view is set up.
    loadData(true);
  }

  @Override
  public void onDelayedRun() {
    // Loads again with refresh true, then logs a screen name built from the type, such as
    // ListWallpaperFragment_FAVORITE.
    loadData(true);
    AnalyticsTracker.companion.logScreenView(getActivity(), "ListWallpaperFragment_" + screenType.name());
  }

  /**
   * refresh is the flag handed on to the view model or to the page consumers. MAIN, SEARCH,
   * PLAYLIST and DETAIL load nothing here.
   */
  public final void loadData(boolean refresh) {
    // Same ordinal scheme as onViewReady: 1 CATEGORY, 2 FAVORITE, 3 DOWNLOAD, 6 LOCAL, 8 COUPLE.
    int ordinal = this.screenType.ordinal();
    if (ordinal != 1) {
      if (ordinal != 2) {
        if (ordinal != 3) {
          if (ordinal != 6) {
            if (ordinal == 8) {
              // COUPLE leaves all loading to the view model.
              getViewModel().fetchWallpapers(refresh);
              return;
            }
            return;
          }
          // LOCAL sets its title here rather than in onViewReady.
          getBinding().titleTv.setText(R.string.local_storage_title);
          ListWallpaperViewModel listWallpaperViewModel = getViewModel();
          // Disposes any earlier Rx load still running, so it cannot overwrite the result of this
          // one.
          listWallpaperViewModel.compositeDisposable.clear();
          listWallpaperViewModel.adapter.setLoadingMore(true);
          LocalStorageHelper helper = LocalStorageHelper.INSTANCE;
          Single localWallpapers = Single.fromCallable(LoadLocalWallpapersCallable.INSTANCE);
          // The callable runs on the io scheduler and results arrive on the main thread;
          // subscribeOn affects the whole chain wherever it sits. Success replaces all items, and
          // an error only dismisses loading.
          listWallpaperViewModel.compositeDisposable.add(localWallpapers.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
              .doOnSubscribe(new ShowLoadingConsumer<>(listWallpaperViewModel))
              .subscribe(new LoadSuccessConsumer<>(listWallpaperViewModel), new LocalStorageErrorConsumer<>(listWallpaperViewModel)));
          return;
        }
        ListWallpaperViewModel listWallpaperViewModel = getViewModel();
        listWallpaperViewModel.adapter.setLoadingMore(true);
        listWallpaperViewModel.compositeDisposable.clear();
        // Waits 400 ms, then switches to the Room Flowable of downloaded wallpapers. Each later
        // change to the table pushes a fresh list to DownloadPageLoadConsumer until the composite
        // is cleared.
        listWallpaperViewModel.compositeDisposable.add(((Flowable) Flowable.timer(400L, TimeUnit.MILLISECONDS))
            .flatMap(new DownloadedWallpapersMapper<>(listWallpaperViewModel))
            .doOnSubscribe(new DownloadLoadingConsumer<>(listWallpaperViewModel))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DownloadPageLoadConsumer<>(listWallpaperViewModel, refresh), new DownloadErrorConsumer<>(listWallpaperViewModel)));
        return;
      }
      ListWallpaperViewModel listWallpaperViewModel = getViewModel();
      listWallpaperViewModel.compositeDisposable.clear();
      listWallpaperViewModel.adapter.setLoadingMore(true);
      // FAVORITE uses the same 400 ms delay before subscribing to the Room Flowable of favorites.
      Flowable favorites = ((Flowable) Flowable.timer(400L, TimeUnit.MILLISECONDS)).flatMap(new FavoriteWallpapersMapper<>(listWallpaperViewModel));
      LocalWallpaperFilter filter = LocalWallpaperFilter.INSTANCE;
      // Performs the same null check that Flowable.map does, because FlowableMap is built here
      // directly with the filter as its mapper.
      ObjectHelper.requireNonNull(filter, "mapper is null");
      // Each list passes through LocalWallpaperFilter, which drops local-storage items when
      // storage permission is missing, and then PageLoadConsumer replaces the items; errors only
      // dismiss loading.
      listWallpaperViewModel.compositeDisposable.add(new FlowableMap<>(favorites, filter)
          .doOnSubscribe(new LoadingConsumer<>(listWallpaperViewModel))
          .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
          .subscribe(new PageLoadConsumer<>(listWallpaperViewModel, refresh), new DismissLoadingConsumer<>(listWallpaperViewModel)));
      return;
    }
    ListWallpaperViewModel listWallpaperViewModel = getViewModel();
    // A null category id is sent as an empty string before the fetch, which is called with refresh
    // and false.
    String id = getViewModel().category.getId();
    if (id == null) {
      id = "";
    }
    listWallpaperViewModel.categoryId = id;
    getViewModel().fetchCategoryWallpapers(refresh, false);
  }

  /**
   * Hides the header container and status bar and removes the root background; only FAVORITE and
   * DOWNLOAD call it.
   */
  public final void setupHeader() {
    ConstraintLayout constraintLayout = getBinding().container;
    app.util.ViewUtils.setGone(constraintLayout, true);
    StatusBarView statusBarView = getBinding().statusBar;
    app.util.ViewUtils.setGone(statusBarView, true);
    View view = getBinding().getRoot();
    view.setBackground(null);
  }

  @Override
  public void onDestroyView() {
    // Frees the one layout manager for the list of the next view.
    getBinding().recyclerView.setLayoutManager(null);
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // BitmapLoader is released after the base class has run onDestroy().
    BitmapLoader.companion.release();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  public static final class Factory {
    public Factory(DefaultConstructorMarker marker) {
    }

    /**
     * Stores the type under "1" and the category under "2", the same keys onViewReady reads back.
     */
    public final ListWallpaperFragment newInstance(ScreenType screenType, CategoryModel categoryModel) {
      ListWallpaperFragment fragment = new ListWallpaperFragment();
      Bundle arguments = BundleKt.bundleOf(new Pair<>("1", screenType), new Pair<>("2", categoryModel));
      fragment.setArguments(arguments);
      return fragment;
    }
  }
}
