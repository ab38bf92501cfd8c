package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.details.actions.DetailFragment;
import app.list.rx.ScreenType;
import app.ui.settings.MainHostTest;
import com.ixbevia.video.wallpapers.data.model.HashTags;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.search.SearchViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Walks the search screen in the MainHostTest host. It checks the trends list, typed suggestions,
 * a trend tap that runs a search and is saved in history, and a result tap that opens the detail.
 * It then checks the couple trend opening results as couples and a search with no results showing
 * its message.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest extends MainHostTest {

    @Test
    public void typedTextSuggestsATrendTapShowsResultsAndAResultTapOpensTheDetail() throws Exception {
        activity.binding.searchButton.performClick();
        SearchFragment search = top(SearchFragment.class);
        SearchViewModel model = search.getViewModel();
        // The screen loads trends on open, so the test waits for the tag adapter to fill before
        // typing.
        await(() -> !model.getTagAdapter().items.isEmpty());

        // Typing "ci" must narrow the suggestions to the single tag "city".
        search.getDataBinding().searchView.editText.setText("ci");
        await(() -> model.suggestionAdapter.items.size() == 1);
        assertEquals("city", model.suggestionAdapter.items.get(0).getHashTag());

        // Finds the index of "nature" among the trends rather than assuming its place; if the tag
        // were missing, the loop would run off the list and fail the test.
        int nature = 0;
        while (!"nature".equals(model.getTagAdapter().items.get(nature).getHashTag())) nature++;
        row(search.getDataBinding().topTrendsRv, nature).performClick();
        await(() -> !model.adapter.items.isEmpty());
        assertEquals("nature", model.getQuery());
        // A count of distinct ids equal to the size means no wallpaper appears twice in the
        // results.
        assertEquals(model.adapter.items.size(), model.adapter.items.stream().map(WallpaperModel::getId).distinct().count());  // each video once
        assertEquals(View.VISIBLE, search.getDataBinding().wallpapersRv.getVisibility());
        assertEquals(View.VISIBLE, search.getDataBinding().filterTabs.getVisibility());
        // the tap is in the history, newest first
        model.getQueryData().setValue("");
        await(() -> !model.suggestionAdapter.items.isEmpty() && model.suggestionAdapter.items.get(0).isHistory);
        HashTags saved = model.suggestionAdapter.items.get(0);
        assertEquals("nature", saved.getHashTag());

        row(search.getDataBinding().wallpapersRv, 0).performClick();
        idle(1000);
        assertNotNull(top(DetailFragment.class));

        // the couple tag, second of the trends, shows the pairs and opens them as couples
        activity.onBackPressed();
        idle(1000);
        row(search.getDataBinding().topTrendsRv, 1).performClick();
        // The couple trend sets invertResults, so the wait covers both the flag and the loaded
        // results.
        await(() -> model.invertResults && !model.adapter.items.isEmpty());
        row(search.getDataBinding().wallpapersRv, 0).performClick();
        idle(1000);
        // Opening a result of the couple search passes COUPLE as the detail's screen type.
        assertEquals(ScreenType.COUPLE, top(DetailFragment.class).screenType);

        // a search that finds nothing says so
        activity.onBackPressed();
        idle(1000);
        search.getDataBinding().searchView.editText.setText("zzz");
        // The search runs on the IME search action, not on typing alone, and "zzz" matches
        // nothing.
        search.getDataBinding().searchView.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> "zzz".equals(model.getQuery()) && search.getDataBinding().noResultTV.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, search.getDataBinding().noResultTV.getVisibility());
    }
}
