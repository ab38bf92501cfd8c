/*
 * Drives the search screen: a grid of trending hashtags, a type-ahead suggestion list and a
 * two-column grid of wallpaper results with filter tabs. onViewReady wires the view model's three
 * adapters to their RecyclerViews and attaches the click, scroll and data callbacks. The back
 * press, showSuggestions, setSearchQuery and performSearch then switch between an idle state with
 * trends, a suggestion state and a results state by toggling view visibility. isSearching records
 * whether results are shown and decides which state a back press or a closed suggestion list
 * returns to.
 */
package app.search;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppContext;
import app.config.RemoteConfig;
import app.databinding2.SearchFragmentBinding;
import app.player.ItemSpacingDecoration;
import app.util.ViewUtils;
import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.custom.CustomGridLayoutManager;
import com.ixbevia.video.wallpapers.ui.search.SearchViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.tabs.TabLayout;
import kotlin.text.Regex;
import unnamed.SearchBackClickListener;

import java.util.HashMap;
import java.util.Objects;

/**
 * Search screen with trending hashtags, suggestions and wallpaper results.
 */
public final class SearchFragment extends HiltSearchFragment<SearchFragmentBinding, SearchViewModel> {

    public final int layoutId = R.layout.fragment_search;

    /**
     * True while results are shown; performSearch sets it and handleBackPress clears it.
     */
    public boolean isSearching;
    /**
     * Hashtag kept until the views exist; onViewReady replays it once and clears it.
     */
    public String pendingHashTag;

    /**
     * Lazily built map from view id to the View found under the fragment's root, used by
     * showSuggestions; onVisible and onDestroyView empty it so views from a destroyed layout are
     * not reused.
     */
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void onViewReady(@NonNull View view) {
        delayMillis = 350L;

        getDataBinding().setViewModel(getViewModel());
        // The search field's text drives the type-ahead and the history of the view model.
        getDataBinding().searchView.setTextChanged(getViewModel().getQueryData());

        /*
         * Extend the header by the status bar height.
         * */
        ViewGroup.LayoutParams params = getDataBinding().appBarLayout.getLayoutParams();
        int statusHeight = AppContext.getStatusBarHeight();
        // Example: a 56 px header dimension plus a 24 px status bar gives an 80 px app bar.
        params.height = getResources().getDimensionPixelOffset(R.dimen.height_header) + statusHeight;

        // Glide.with(this) ties image loading to this fragment's lifecycle; the one manager is
        // shared by the tag and wallpaper adapters.
        RequestManager manager = Glide.with(this);

        getViewModel().getTagAdapter().setDataCallback(new ShowProgressOnTagsLoaded(this));

        getViewModel().getTagAdapter().setOnBindCallback(new HashTagClickHandler(this));

        getViewModel().getTagAdapter().setRequestManager(manager);

        // Span count 1 makes the trends grid a single vertical column.
        getDataBinding().topTrendsRv.setLayoutManager(new CustomGridLayoutManager(componentContext, 1, GridLayoutManager.VERTICAL, false));
        getDataBinding().topTrendsRv.setHasFixedSize(true);

        ItemSpacingDecoration spacingDecoration = new ItemSpacingDecoration(ViewUtils.dpToPx(16f));
        // The adapter receives the same spacing value that the decoration applies, so both work
        // from one number.
        getViewModel().getTagAdapter().setSpacing(spacingDecoration.getSpacing());
        getDataBinding().topTrendsRv.addItemDecoration(spacingDecoration);

        getDataBinding().topTrendsRv.setAdapter(getViewModel().getTagAdapter());


        // Span count 2 lays the results out in two columns.
        getDataBinding().wallpapersRv.setLayoutManager(new CustomGridLayoutManager(componentContext, 2, GridLayoutManager.VERTICAL, false));
        getDataBinding().wallpapersRv.setHasFixedSize(true);
        getDataBinding().wallpapersRv.setNestedScrollingEnabled(false);

        ItemSpacingDecoration wallpaperSpacing = new ItemSpacingDecoration(ViewUtils.dpToPx(8f));
        getViewModel().getAdapter().setSpacing(wallpaperSpacing.getSpacing());
        getDataBinding().wallpapersRv.addItemDecoration(wallpaperSpacing);

        getViewModel().getAdapter().setOnBindCallback(new WallpaperClickHandler(this));
        getViewModel().getAdapter().setRequestManager(manager);

        getDataBinding().wallpapersRv.setAdapter(getViewModel().getAdapter());

        getViewModel().getSuggestionAdapter().setOnBindCallback(new HashTagSearchHandler(this));

        getDataBinding().suggestRv.setHasFixedSize(true);
        getDataBinding().suggestRv.setLayoutManager(new LinearLayoutManager(componentContext, RecyclerView.VERTICAL, false));

        getDataBinding().suggestRv.setAdapter(getViewModel().getSuggestionAdapter());

        addScrollListener(getDataBinding().topTrendsRv);
        addScrollListener(getDataBinding().wallpapersRv);

        getDataBinding().searchView.setOnSearch(new SearchQueryListener(this));
        getDataBinding().cancelButton.setOnClickListener(new SearchBackClickListener(0, this));
        getDataBinding().searchView.setOnClickEvent(new ShowDefaultStateAction(this));
        getDataBinding().backButton.setOnClickListener(new SearchBackClickListener(1, this));

        getViewModel().getAdapter().setDataCallback(new NoResultsOnListChange(this));
        getViewModel().getSuggestionAdapter().onItemCountChanged = new NoResultsOnCountChange(this);
        getViewModel().getSuggestionAdapter().setOnScrollCallback(new HideKeyboardOnScroll(this));
        getViewModel().getSuggestionAdapter().onSuggestClick = new SetHashTagAction(this);

        // Tabs are added in the order All, Wallpapers, Live wallpaper, giving positions 0 to 2,
        // and the selection listener is attached only after all three exist.
        TabLayout tabLayout = getDataBinding().filterTabs;

        TabLayout.Tab tabAll = tabLayout.newTab();
        tabAll.setCustomView(createTabView(R.string.all));
        tabLayout.addTab(tabAll);

        TabLayout.Tab tabWallpapers = tabLayout.newTab();
        tabWallpapers.setCustomView(createTabView(R.string.wallpapers));
        tabLayout.addTab(tabWallpapers);

        TabLayout.Tab tabLiveVideos = tabLayout.newTab();
        tabLiveVideos.setCustomView(createTabView(R.string.live_wallpaper));
        tabLayout.addTab(tabLiveVideos);

        getDataBinding().filterTabs.addOnTabSelectedListener(new SearchTabSelectedListener(this));

        // Replays, once, a hashtag passed to setSearchQuery before initialization. Its query text
        // was not kept, so the search field stays empty.
        if (pendingHashTag != null) {
            setSearchQuery(pendingHashTag, null);
            pendingHashTag = null;
            getViewModel().loadHashTags();
            delayScheduled = true;
        }
    }

    /**
     * Builds a centered, white, bold two-line label that fills the tab, with 4 dp of top padding
     * and the app's font.
     */
    public final TextView createTabView(@StringRes int labelId) {
        TextView textView = new TextView(componentContext);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, ViewUtils.dpToPx(4f), 0, 0);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setLines(2);
        textView.setTextColor(Color.WHITE);
        textView.setText(labelId);
        textView.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.svn_avo), Typeface.BOLD);
        return textView;
    }

    /**
     * Back is handled in layers: an open suggestion list is closed first; otherwise, in the
     * results state, the screen returns to idle trends; otherwise the field is cleared and false
     * lets the press pass on. Before initialization the base class decides.
     */
    @Override
    public boolean handleBackPress() {
        if (!isInitialized()) return super.handleBackPress();

        // The no-results text is hidden first; showSuggestions may show it again when the results
        // are empty.
        ViewUtils.setGone(getDataBinding().noResultTV, true);

        /*
         * Leaving the suggestion list consumes the back press.
         * */
        if (showSuggestions()) return true;

        /*
         * Leaving search results: reset the layout, clear the results and the query.
         * */
        if (isSearching) {
            isSearching = false;

            ViewUtils.setGone(getDataBinding().backButton, true);

            // Results and tabs are hidden and trends are shown again, which is the idle layout.
            ViewUtils.setInvisible(getDataBinding().wallpapersRv, true);
            ViewUtils.setInvisible(getDataBinding().filterTabs, true);
            ViewUtils.setInvisible(getDataBinding().topTrendsRv, false);

            getViewModel().getAdapter().clearItems();

            /*
             * Reset layout state for search
             * */
            ViewUtils.setGone(getDataBinding().cancelButton, true);
            ViewUtils.setGone(getDataBinding().suggestionTV, false);

            getDataBinding().searchView.setText(null);

            // The view model's query is reset separately from the field's text.
            getViewModel().setQuery("");

            setKeyboardVisible(false);
            return true;
        }

        getDataBinding().searchView.setText("");

        return false;
    }

    /**
     * Closes the suggestion list if it is showing, restores the layout for the current mode and
     * returns true so the caller treats the action as handled; it returns false when the list was
     * already hidden. When not searching, it first clears the field and shows the trends, even if
     * the list is already hidden.
     */
    public final boolean showSuggestions() {
        if (!isSearching) {
            getDataBinding().searchView.setText("");
            ViewUtils.setGone(getDataBinding().suggestionTV, false);
            ViewUtils.setInvisible(getDataBinding().topTrendsRv, false);
        }
        if (!ViewUtils.isHidden(getDataBinding().suggestRv)) {
            ViewUtils.setInvisible(getDataBinding().suggestRv, true);
            if (isSearching) {
                ViewUtils.setInvisible(getDataBinding().wallpapersRv, false);
                ViewUtils.setGone(getDataBinding().suggestionTV, true);
                ViewUtils.setInvisible(getDataBinding().topTrendsRv, true);
                // Example: with 0 results the condition is false, so the no-results text is shown;
                // with 12 results it stays hidden.
                ViewUtils.setGone(getDataBinding().noResultTV, getViewModel().getAdapter().getDataCount() != 0);
            } else {
                ViewUtils.setGone(getDataBinding().noResultTV, true);
                ViewUtils.setInvisible(getDataBinding().wallpapersRv, true);
            }
            // topTrendsRv is looked up through the view cache rather than the binding.
            int topTrendsRv = R.id.topTrendsRv;
            // The cache is created on first use; with no root view, cachedView stays null and
            // nothing is stored, so the next call tries the lookup again.
            if (viewCache == null) {
                viewCache = new HashMap();
            }
            View cachedView = (View) viewCache.get(topTrendsRv);
            if (cachedView == null) {
                View root = getView();
                if (root == null) {
                    cachedView = null;
                } else {
                    cachedView = root.findViewById(topTrendsRv);
                    viewCache.put(topTrendsRv, cachedView);
                }
            }
            // The filter tabs are shown only when the trends list is hidden, which is the results
            // state.
            if (ViewUtils.isHidden((RecyclerView) cachedView))
                ViewUtils.setInvisible(getDataBinding().filterTabs, false);
            ViewUtils.setGone(getDataBinding().cancelButton, true);
            getDataBinding().searchView.setShowKeyboard(false);
            return true;
        }
        return false;
    }

    /**
     * The query is filtered before the hashtag is checked, so a null or empty hashtag returns with
     * no effect. Once initialized, it fills the field, hides the keyboard, runs the search and
     * saves the hashtag and query to history; before that only the hashtag is kept.
     */
    public final void setSearchQuery(String hashTag, @Nullable String query) {
        if (query != null)
            query = new Regex(REGEX_FILTER).replace(query, "");
        if (hashTag == null || hashTag.length() == 0) {
            return;
        }
        if (isInitialized()) {
            getDataBinding().searchView.setText(query);
            getDataBinding().searchView.setCurrentHashTags(hashTag);
            setKeyboardVisible(false);
            performSearch(hashTag, false, null);
            getViewModel().saveSearchHistory(hashTag, query);
        } else {
            pendingHashTag = hashTag;
        }
    }

    /**
     * Negated class: it matches any character that is not a Unicode letter, number, punctuation or
     * separator, and each match is removed.
     */
    public static final String REGEX_FILTER = "[^\\p{L}\\p{N}\\p{P}\\p{Z}]";

    /**
     * Static entry point that forwards the hashtag, the flag and the model unchanged to
     * performSearch.
     */
    public static final void searchFromFragment(SearchFragment fragment, @NonNull String hashTag, boolean searchFromBottomSheet, @Nullable WallpaperModel model) {
        fragment.performSearch(hashTag, searchFromBottomSheet, model);
    }

    /** The default-argument form its callers name: bit 4 of mask drops the model. */
    public static void search$default(SearchFragment fragment, String hashTag, boolean resetWallpapers, WallpaperModel model, int mask) {
        performSearchDefault(fragment, hashTag, resetWallpapers, model, mask);
    }

    public static void performSearchDefault(SearchFragment fragment, String hashTag, boolean resetWallpapers, WallpaperModel model, int mask) {
        int unusedMask = mask & 4;
        // The model argument is always dropped here.
        fragment.performSearch(hashTag, resetWallpapers, null);
    }

    @Override
    public void onVisible() {
        if (viewCache != null)
            viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reuses onVisible to drop views that belong to the destroyed layout.
        onVisible();
    }

    @Override
    public void onDelayedRun() {
        ViewUtils.setGone(getDataBinding().progressBar, false);
        getViewModel().loadHashTags();
    }

    @Override
    public void onPause() {
        /* hide keyboard when fragment is abandoned */
        getDataBinding().searchView.setShowKeyboard(false);
        super.onPause();
    }

    /**
     * Lays out the results state: trends, suggestions and the no-results text are hidden, the tabs
     * and results are shown, back replaces cancel and the keyboard closes.
     */
    public final void showTrendingState() {
        ViewUtils.setInvisible(getDataBinding().topTrendsRv, true);
        ViewUtils.setGone(getDataBinding().filterTabs, false);
        ViewUtils.setInvisible(getDataBinding().wallpapersRv, false);
        ViewUtils.setGone(getDataBinding().noResultTV, true);
        ViewUtils.setInvisible(getDataBinding().suggestionTV, true);
        ViewUtils.setInvisible(getDataBinding().suggestRv, true);
        ViewUtils.setGone(getDataBinding().cancelButton, true);
        ViewUtils.setGone(getDataBinding().backButton, false);

        getDataBinding().searchView.setShowKeyboard(false);
    }

    /**
     * replaceAll is true only when the query exactly equals the remote config's hashtag couple
     * value; Objects.equals keeps a null value from throwing. isSearching is set before the layout
     * switch, so a later back press leaves the results state.
     */
    public final void performSearch(@NonNull String query, boolean resetWallpapers, @Nullable WallpaperModel model) {
        boolean replaceAll = Objects.equals(query, RemoteConfig.getInstance().getHashTagCouple());

        getViewModel().performSearch(query, true, resetWallpapers, replaceAll, model);

        isSearching = true;

        showTrendingState();
    }

    public final void setKeyboardVisible(boolean isVisible) {
        /*
         * Not setting visibility for keyboard when the view isn't initialized.
         * */
        if (isInitialized())
            getDataBinding().searchView.setShowKeyboard(isVisible);
    }
}
