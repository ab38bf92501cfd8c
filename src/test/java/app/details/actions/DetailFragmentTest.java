package app.details.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.config.RemoteConfig;
import app.dialog.RewardAdDialog;
import app.dialog.SetWallpaperDialog;
import app.dialog.SkipRewardDialog;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import app.list.rx.ScreenType;
import app.ui.settings.MainHostTest;
import com.ixbevia.video.wallpapers.App;
import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.data.model.CommonInfo;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The detail screen as the app opens it from a list, on the stub server. */
@RunWith(RobolectricTestRunner.class)
public class DetailFragmentTest extends MainHostTest {

    /**
     * Builds a list item with a fixed hashtag string; the video flag decides whether the pager
     * treats the item as a video, as with "rain.mp4" below.
     */
    private static WallpaperModel wallpaper(String id, String name, String url, boolean video) {
        WallpaperModel model = new WallpaperModel();
        model.setId(id);
        model.setName(name);
        model.setUrl(url);
        model.setVideo(video);
        model.setHashTag("nature,water");
        return model;
    }

    /** The stored row of the wallpaper, read off the main thread as the database asks. */
    private static WallpaperModel row(DetailFragment detail, String id) throws Exception {
        // A one-element array lets the lambda hand the row back, because a lambda may only capture
        // effectively final locals.
        WallpaperModel[] row = new WallpaperModel[1];
        offMain(() -> row[0] = detail.getViewModel().database.wallpaperDao().findById(id));
        return row[0];
    }

    @Test
    public void pagerShowsTheTappedWallpaperAndItsActionsWork() throws Exception {
        List<WallpaperModel> items = List.of(wallpaper("w01", "Morning lake", "lake.png", false),
                wallpaper("v01", "Rain drops", "rain.mp4", true), wallpaper("w02", "Pine forest", "forest.png", false));
        // Index 1 picks the second item, so the pager must open on "Rain drops" and not on the
        // first entry.
        DetailFragment detail = open(DetailFragment.Companion.newInstance(ScreenType.CATEGORY, items, 1, null));
        assertEquals(1, detail.getBinding().viewPager.getCurrentItem());
        assertEquals("Rain drops", detail.getBinding().titleTv.getText().toString());
        WallpaperModel video = detail.getViewModel().adapter.getItem(1);
        // Polls until the video item records a cached path for its full video, which happens after
        // the page is shown.
        await(() -> video.getPathCacheFullVideo() != null);
        assertNotNull(video.getPathCacheFullVideo());

        // Jumping without smooth scroll, followed by a short idle, gives the page-change listener
        // time to update the title.
        detail.getBinding().viewPager.setCurrentItem(0, false);
        idle(500);
        assertEquals("Morning lake", detail.getBinding().titleTv.getText().toString());
        detail.getBinding().logoImage.performClick();
        // The favorite click creates the stored row, so the test waits until findById stops
        // returning null before it reads the flag.
        await(() -> row(detail, "w01") != null);
        assertTrue(row(detail, "w01").isFavorite());

        CommonInfo info = new CommonInfo();
        info.setRewardedAdCount(1);  // this download is the one that asks for the rewarded ad
        RemoteConfig.INSTANCE.updateCommonInfo(info);
        detail.getBinding().downloadButton.performClick();
        // The dialog's static instance is set once the dialog is shown, which is the sign that the
        // download step has finished.
        await(() -> SetWallpaperDialog.instance != null);
        assertTrue(row(detail, "w01").getHasDownloaded());
        // HOME is chosen, so the system wallpaper, FLAG_SYSTEM, is what the reward path must
        // change later.
        SetWallpaperDialog.instance.choose(SetWallpaperDialog.HOME);
        idle(500);
        // skipping the ad explains what is lost; there "Watch video" shows the ad, whose reward sets the wallpaper
        ((DialogFragment) detail.getChildFragmentManager().findFragmentByTag(RewardAdDialog.class.getName())).getDialog()
                .findViewById(R.id.btnSkipWatchReward).performClick();
        idle(500);
        TextView watch = ((DialogFragment) detail.getChildFragmentManager().findFragmentByTag(SkipRewardDialog.class.getName())).getDialog().findViewById(R.id.btnYes);
        assertEquals("Watch video", watch.getText().toString());
        // After skipping, nothing has been set yet; the wallpaper may only change once the ad has
        // paid its reward.
        assertNull(shadowOf(WallpaperManager.getInstance(App.getInstance())).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // Queues the reward that the next shown rewarded ad hands back, so clicking "Watch video"
        // completes with a reward.
        RewardedAd.setNextReward(new RewardItem() {
            public String getType() { return "coins"; }
            public int getAmount() { return 1; }
        });
        watch.performClick();
        await(() -> shadowOf(WallpaperManager.getInstance(App.getInstance())).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertNotNull(shadowOf(WallpaperManager.getInstance(App.getInstance())).getBitmap(WallpaperManager.FLAG_SYSTEM));

        // An empty CommonInfo resets the shared config, so later tests and the back step run
        // without the ad flow.
        RemoteConfig.INSTANCE.updateCommonInfo(new CommonInfo());
        detail.getBinding().navigationButton.performClick();
        idle(1000);
        // After the navigation button and a second of idle time, the detail fragment is no longer
        // on top of the host.
        assertNull(top(DetailFragment.class));
    }
}
