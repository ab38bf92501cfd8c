/*
 * Builds CollectionViewModel with a Retrofit service over a plain OkHttpClient and a "config"
 * preferences file, with the API pointed at the stub server, and drives its request factory and
 * consumers directly rather than through a screen. The tests check the category list from the
 * server and from the fallback once the server is gone, that the live tile goes first when the
 * device supports live wallpapers, the three-preview preload, and that the adapter's footer hides
 * once preloading is done.
 */
package com.ixbevia.video.wallpapers.ui.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;

import app.collection.CategoryPreloadCallable;
import app.collection.CollectionRequestFactory;
import app.collection.CollectionResultConsumer;
import app.collection.CollectionSuccessConsumer;
import app.model.ApiConstants;
import app.prefs.SettingsPreferences;
import com.ixbevia.video.wallpapers.data.model.CategoryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.Single;
import okhttp3.OkHttpClient;
import stubs.server.StubServer;
import app.util.ViewUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CollectionViewModelTest {
    private StubServer server;
    private CollectionViewModel viewModel;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        ApiConstants.setHost(server.url());
        viewModel = new CollectionViewModel(ViewUtils.createService(ViewUtils.createRetrofit(new OkHttpClient())), new SettingsPreferences(context, "config"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private List<CategoryModel> request() {
        // The factory's result for argument 0 is cast to the Single it returns and awaited on the
        // test thread.
        return ((Single<List<CategoryModel>>) new CollectionRequestFactory<>(viewModel).apply(0L)).blockingGet();
    }

    private static List<String> ids(List<? extends CategoryModel> categories) {
        return categories.stream().map(CategoryModel::getId).collect(Collectors.toList());
    }

    @Test
    public void categoriesComeFromTheServerOrTheFallbackOnError() {
        assertEquals(List.of("nature", "city", "love", "abstract"), ids(request()));
        // With the server stopped the same four categories are expected, now from the fallback.
        server.stop();
        assertEquals(List.of("nature", "city", "love", "abstract"), ids(request()));
    }

    @Test
    public void theLiveTileGoesFirstAndTheCategoriesArePreloadedWithThreePreviews() throws Exception {
        // Declaring live-wallpaper support is what makes the success consumer put the video tile
        // ahead of the categories.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, true);
        new CollectionSuccessConsumer<>(viewModel).accept(new ArrayList<>(request()));
        assertEquals(List.of(CategoryModel.Companion.getVIDEO_CATEGORY_ID(), "nature", "city", "love", "abstract"), ids(viewModel.adapter.items));
        assertFalse(viewModel.adapter.getFooterHidden());  // the footer's load-more preloads the waiting categories

        List<? extends CategoryModel> preloaded = new CategoryPreloadCallable<>(viewModel).call();
        // Only categories with three previews are kept; love has a single wallpaper for "male" and
        // is left out.
        assertEquals(List.of("nature", "city", "abstract"), ids(preloaded));  // love has one wallpaper for "male"
        assertTrue(preloaded.stream().allMatch(c -> c.getData().size() == 3));
        // Preloading empties the queue of waiting categories.
        assertTrue(viewModel.categories.isEmpty());
        // Handing the preloaded results to the result consumer is what hides the footer.
        new CollectionResultConsumer<>(viewModel).accept(new ArrayList<>(preloaded));
        assertTrue(viewModel.adapter.getFooterHidden());
    }
}
