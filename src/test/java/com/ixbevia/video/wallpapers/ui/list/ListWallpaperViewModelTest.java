/*
 * Tests ListWallpaperViewModel under Robolectric against a StubServer and an in-memory Room
 * database. It covers category paging, the whole-list video category, the empty state, the couple
 * feed, favorite and download lists read from the database, deletion, and device pictures.
 * screen() builds a fragment on the shared view model and gives both the same ScreenType. Loads
 * run off the test thread, so every check waits through StartTest.await, and some tests reset
 * loaded first so that the wait sees the next completion.
 */
package com.ixbevia.video.wallpapers.ui.list;

import static com.ixbevia.video.wallpapers.StartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Environment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.room.Room;

import app.config.RemoteConfig;
import app.databinding2.AbstractListFragmentBinding;
import app.list.rx.DeleteConfirmAction;
import app.list.rx.ListWallpaperFragment;
import app.list.rx.ScreenType;
import app.list.rx.WallpaperLongClickHandler;
import app.model.ApiConstants;
import app.prefs.SettingsPreferences;
import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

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
public class ListWallpaperViewModelTest {
    private StubServer server;
    private AppDatabase database;
    private ListWallpaperViewModel viewModel;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        ApiConstants.setHost(server.url());
        // Each test starts with empty tables, and the DAOs can be queried directly on the test
        // thread.
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        viewModel = new ListWallpaperViewModel(ViewUtils.createService(ViewUtils.createRetrofit(new OkHttpClient())), new SettingsPreferences(context, "config"), database);
    }

    @After
    public void tearDown() {
        server.stop();
        database.close();
    }

    private List<String> ids() {
        return viewModel.adapter.items.stream().map(WallpaperModel::getId).collect(Collectors.toList());
    }

    /**
     * Only the id and the favorite and downloaded flags matter to the database lists tested here.
     */
    private static WallpaperModel wallpaper(String id, boolean favorite, boolean downloaded) {
        WallpaperModel model = new WallpaperModel();
        model.setId(id);
        model.setFavorite(favorite);
        model.setHasDownloaded(downloaded);
        return model;
    }

    /** A list screen of the type, on the view model, as its arguments would make it. */
    private ListWallpaperFragment screen(ScreenType type) {
        ListWallpaperFragment fragment = new ListWallpaperFragment();
        fragment.setViewModel(viewModel);
        // The fragment and the view model each hold a type, so both are set to keep them equal.
        fragment.screenType = type;
        viewModel.listType = type;
        return fragment;
    }

    @Test
    public void categoryLoadsItsFirstPageThenMoreAndKeepsThePageOfAnEmptyOne() throws Exception {
        viewModel.categoryId = "nature";
        // After the first page the counter reads 2, the next page to request, and the empty state
        // is FALSE.
        viewModel.fetchCategoryWallpapers(true, false);
        await(() -> !viewModel.adapter.items.isEmpty());
        assertEquals(List.of("w01", "w02", "w09", "w10", "v01"), ids());
        assertEquals(2, viewModel.page);
        assertEquals(Boolean.FALSE, viewModel.emptyLiveData.getValue());

        viewModel.loadWallpapers(false, false);  // page 2 is empty
        // An empty disposables set means the request has finished. The list stays at five items
        // and page stays at 2, so the next load asks for page 2 again.
        await(() -> viewModel.disposables.size() == 0);
        assertEquals(5, viewModel.adapter.items.size());
        assertEquals(2, viewModel.page);
        assertEquals(Boolean.FALSE, viewModel.emptyLiveData.getValue());

        server.stop();  // a failed page ends the loading footer
        // The footer is turned on by hand so the test can see the failed request turn it off.
        viewModel.adapter.setLoadingMore(true);
        viewModel.loadWallpapers(false, false);
        await(() -> !viewModel.adapter.getLoadingMore());
        assertFalse(viewModel.adapter.getLoadingMore());
    }

    @Test
    public void theVideoCategoryShowsItsWholeListOnceEvenAfterALoadMore() throws Exception {
        // For the video category, a load-more must leave the list exactly as shown and still clear
        // the loading footer.
        viewModel.categoryId = "video";
        viewModel.loadWallpapers(true, false);
        await(() -> !viewModel.adapter.items.isEmpty());
        List<String> shown = ids();
        viewModel.adapter.setLoadingMore(true);
        viewModel.loadWallpapers(false, false);
        await(() -> viewModel.disposables.size() == 0);
        assertEquals(shown, ids());
        assertFalse(viewModel.adapter.getLoadingMore());
    }

    @Test
    public void aCategoryWithoutWallpapersShowsTheEmptyState() throws Exception {
        // The category "none" returns no wallpapers, so the empty state must become TRUE.
        viewModel.categoryId = "none";
        viewModel.loadWallpapers(true, false);
        await(() -> viewModel.emptyLiveData.getValue() != null);
        assertEquals(Boolean.TRUE, viewModel.emptyLiveData.getValue());
    }

    @Test
    public void coupleFeedPairsEachWallpaperWithItsInvertedCopyAndAFailedPageKeepsItsPlace() throws Exception {
        // The couple tag is set on the shared RemoteConfig before the fetch. Each wallpaper must
        // then be followed by a copy whose id ends in "_inv".
        RemoteConfig.getConfig().setHashTagCouple("couple");
        viewModel.fetchWallpapers(true);
        await(() -> viewModel.loaded);
        assertEquals(List.of("w06", "w06_inv"), ids());
        assertEquals(Boolean.FALSE, viewModel.emptyLiveData.getValue());
        assertEquals(2, viewModel.lastSuccessfulPage);

        // With the server stopped, the next page fails. loaded is reset so the await sees this
        // completion, and page must stay at 2 with the list unchanged.
        server.stop();
        viewModel.loaded = false;
        viewModel.fetchWallpapers(false);
        await(() -> viewModel.loaded);
        assertEquals(2, viewModel.page);
        assertEquals(List.of("w06", "w06_inv"), ids());
    }

    @Test
    public void favoriteAndDownloadListsComeFromTheDatabase() throws Exception {
        // a is favorite only, b is downloaded only, and c is both. The favorite list must be a, c
        // and the download list b, c.
        database.thumbnailDao().insertWallpapers(wallpaper("a", true, false), wallpaper("b", false, true), wallpaper("c", true, true));
        screen(ScreenType.FAVORITE).loadData(true);
        await(() -> viewModel.loaded);
        assertEquals(List.of("a", "c"), ids());

        viewModel.loaded = false;
        screen(ScreenType.DOWNLOAD).loadData(true);
        // The ids are part of the condition, so the check waits for the download list instead of
        // stopping on loaded alone.
        await(() -> viewModel.loaded && ids().equals(List.of("b", "c")));
        assertEquals(Boolean.FALSE, viewModel.emptyLiveData.getValue());
    }

    @Test
    public void deletingADownloadedWallpaperClearsItsFlagsAndRefreshesTheList() throws Exception {
        database.thumbnailDao().insertWallpapers(wallpaper("b", true, true));
        ListWallpaperFragment fragment = screen(ScreenType.DOWNLOAD);
        fragment.loadData(true);
        await(() -> ids().equals(List.of("b")));

        // The long-click handler's confirm action is invoked directly, as it would be once
        // deletion is confirmed.
        new DeleteConfirmAction(new WallpaperLongClickHandler(fragment), viewModel.adapter.items.get(0)).invoke();
        await(() -> viewModel.adapter.items.isEmpty());
        WallpaperModel stored = database.thumbnailDao().findById("b");
        // Deleting must clear both flags on the stored row, and then report success and show the
        // empty state.
        assertFalse(stored.getHasDownloaded() || stored.isFavorite());
        assertEquals(R.string.remove_wallpaper_successful, viewModel.messageState.getValue());
        assertEquals(Boolean.TRUE, viewModel.emptyLiveData.getValue());
    }

    @Test
    public void localListShowsTheDevicePicturesOnlyWithTheStoragePermission() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // A one-byte sea.png in the public Pictures folder is the only device picture.
        pictures.mkdirs();
        Files.write(new File(pictures, "sea.png").toPath(), new byte[]{1});
        ListWallpaperFragment fragment = screen(ScreenType.LOCAL);
        // The local screen sets its title through the binding, so a binding is inflated before
        // loading.
        fragment.setDataBinding(DataBindingUtil.inflate(LayoutInflater.from(new ContextThemeWrapper(context, R.style.AppTheme)), R.layout.fragment_list_wallpaper, null, false,
                DataBindingUtil.getDefaultComponent()));

        // Without storage permissions, the load must finish with the loader hidden and no items
        // shown.
        fragment.loadData(true);
        await(() -> viewModel.loaderState.getValue() != null && !viewModel.loaderState.getValue().showLoader);
        assertTrue(viewModel.adapter.items.isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        fragment.loadData(true);
        await(() -> !viewModel.adapter.items.isEmpty());
        WallpaperModel local = viewModel.adapter.items.get(0);
        assertTrue(local.isFromLocalStorage());
        assertEquals(Boolean.FALSE, viewModel.emptyLiveData.getValue());
        // For a device picture, toUrl with these flags returns the file's absolute path.
        assertEquals(new File(pictures, "sea.png").getAbsolutePath(), local.toUrl(false, true, false));
        assertEquals(context.getString(R.string.local_storage_title), ((AbstractListFragmentBinding) fragment.getBinding()).titleTv.getText().toString());
    }
}
