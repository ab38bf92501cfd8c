/*
 * Lays a WallpaperAdapter out in a real RecyclerView inside a Robolectric activity, 300 by 1000
 * pixels with two columns. The first test checks where native ad slots go and how they fill; the
 * second checks how the main screen hands its video players to visible cells. attach sets the
 * adapter up before giving it data, and layout runs the measure and layout pass twice, draining
 * the main looper each time. wallpaper builds a model that is a video only when it is given a
 * cache path. RemoteConfig's native flag is shared across tests, so tearDown turns it off again.
 */
package app.ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.RemoteConfig;
import app.list.rx.ScreenType;
import com.bumptech.glide.Glide;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperAdapterTest {
    /**
     * setup() takes the activity through create, start and resume, so a content view can be
     * attached and laid out.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecyclerView list = new RecyclerView(activity);

    @After
    public void tearDown() {
        RemoteConfig.getConfig().setSupportNative(false);
    }

    private WallpaperAdapter attach(ScreenType type, List<WallpaperModel> items) {
        WallpaperAdapter adapter = new WallpaperAdapter(type, null);
        adapter.setRequestManager(Glide.with(activity));
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        // Gives the list the same 300 by 1000 box that the manual passes measure to.
        activity.setContentView(list, new ViewGroup.LayoutParams(300, 1000));
        list.setAdapter(adapter);
        layout();  // the cells take their size from the first layout, before the data comes
        adapter.setItems(items);
        layout();
        return adapter;
    }

    private void layout() {
        for (int i = 0; i < 2; i++) {  // the second pass takes the cell height the first one measured
            list.requestLayout();
            // EXACTLY specs force 300 by 1000 whatever the layout params say.
            list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 300, 1000);
            // Runs the main-looper tasks queued during the pass before the next pass starts.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static WallpaperModel wallpaper(String id, String video) {
        WallpaperModel model = new WallpaperModel();
        model.setId(id);
        model.setUrl(id + ".png");
        // With a null path the model is a still image: isVideo is false and there is no cache
        // path.
        model.setVideo(video != null);
        model.setPathCacheVideo(video);
        return model;
    }

    @Test
    public void adSlotsFollowTheFirstTwoRowsThenEveryIntervalAndFillOnceAnAdLoads() {
        // Turned on before the adapter exists, so it sees the flag when the items arrive.
        RemoteConfig.getConfig().setSupportNative(true);
        List<WallpaperModel> items = new ArrayList<>();
        for (int i = 0; i < 40; i++) items.add(wallpaper("w" + i, null));
        WallpaperAdapter adapter = attach(ScreenType.CATEGORY, items);

        assertEquals(43, adapter.getItemCount());  // ads at 4, 21 and 38 (an interval of 2 * 8)
        // The three slots share view type 400.
        assertEquals(List.of(400, 400, 400), List.of(adapter.getItemViewType(4), adapter.getItemViewType(21), adapter.getItemViewType(38)));
        // Cells on either side of a slot share one view type, so only the slots differ.
        assertEquals(adapter.getItemViewType(3), adapter.getItemViewType(22));
        // Two slots come before position 22, so it maps to item 22 - 2 = 20. Between slots sit 16
        // items: positions 5..20 hold items 4..19 and 22..37 hold items 20..35. The last 4 items
        // fall after the third slot, too few for a fourth.
        assertEquals(20, adapter.toDataIndex(22));
        NativeAdBinder slot = (NativeAdBinder) list.findViewHolderForAdapterPosition(4);
        assertEquals(0, slot.itemView.getLayoutParams().height);  // no ad yet: collapsed

        // Reporting an idle scroll is the step after which the slot holds an ad; the layout that
        // follows rebinds it.
        adapter.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        layout();
        // Fetched again, as the new layout may have bound position 4 to another holder.
        slot = (NativeAdBinder) list.findViewHolderForAdapterPosition(4);
        assertEquals("Ad", slot.getDataBinding().adHeadline.getText().toString());
        // Once filled, the slot wraps its content instead of staying at zero height.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, slot.itemView.getLayoutParams().height);
        assertNotNull(slot.getDataBinding().nativeAdView.getNativeAd());
    }

    @Test
    public void visibleVideosGetThePlayersOnTheMainScreen() throws Exception {
        // Declared on because Robolectric's package manager reports no system feature until a test
        // adds it.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, true);
        List<WallpaperModel> items = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File file = File.createTempFile("video" + i, ".mp4");
            // A one-byte file gives each model a cache path that exists.
            Files.write(file.toPath(), new byte[]{0});
            items.add(wallpaper("v" + i, file.getPath()));
        }
        WallpaperAdapter adapter = attach(ScreenType.MAIN, items);
        // Moves the main looper's clock on so work posted with a delay runs; the layout after it
        // rebinds the cells with what that work set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        layout();

        WallpaperAdapter.WallpaperViewHolder first = (WallpaperAdapter.WallpaperViewHolder) list.findViewHolderForAdapterPosition(0);
        WallpaperAdapter.WallpaperViewHolder second = (WallpaperAdapter.WallpaperViewHolder) list.findViewHolderForAdapterPosition(1);
        WallpaperAdapter.WallpaperViewHolder third = (WallpaperAdapter.WallpaperViewHolder) list.findViewHolderForAdapterPosition(2);
        assertNotNull(first.getPlayer());
        assertNotNull(second.getPlayer());
        // The first two cells each hold their own player.
        assertNotSame(first.getPlayer(), second.getPlayer());
        assertNull(third.getPlayer());  // two players for three visible videos
        // exoPlayers is the adapter's pool of players; its first entry is the one the first cell
        // holds.
        assertSame(adapter.exoPlayers[0], first.getPlayer());

        FrameLayout other = new FrameLayout(activity), another = new FrameLayout(activity);  // the same video asked into another cell moves there
        // Loading the same file into another container succeeds and moves the player's view there.
        assertTrue(first.getPlayer().loadFile(other, new File(items.get(0).getPathCacheVideo())));
        assertSame(other, first.getPlayer().getParentView());
        // Asking by URL for the same path also succeeds. After a move to another and back to
        // other, the parent is other again, so the last call decides.
        assertTrue(first.getPlayer().loadUrl(another, items.get(0).getPathCacheVideo(), false));
        assertTrue(first.getPlayer().loadUrl(other, items.get(0).getPathCacheVideo(), false));
        assertSame(other, first.getPlayer().getParentView());
    }
}
