/*
 * Tests the more-apps tab and the request screen reached from it, on top of MainHostTest, which
 * supplies the activity, the server and the top, idle and await helpers. Before each test the
 * profile button opens the tab, and the test waits until the view model's adapter holds items. One
 * test taps a row's install button and checks the store Intent. The other sends a request first
 * with an empty text and then with real text, and checks what the server received.
 */
package suggestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.MoreAppBaseBinding;
import app.ui.gridadapter.BindingListAdapter;
import app.ui.request.RequestFragment;
import app.ui.settings.MainHostTest;
import com.ixbevia.video.wallpapers.App;
import com.ixbevia.video.wallpapers.data.model.MoreAppModel;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppSuggestionFragmentTest extends MainHostTest {
    private AppSuggestionFragment more;

    @Before
    public void openMoreTab() throws Exception {
        // The profile button leads to the more-apps tab; top() returns that fragment.
        activity.binding.userProfileButton.performClick();
        more = top(AppSuggestionFragment.class);
        // Waits for the list to load from the server.
        await(() -> !more.getViewModel().adapter.items.isEmpty());
    }

    @Test
    public void listsAtMostFourOfTheServersAppsAndATapOpensTheStorePage() throws Exception {
        List<MoreAppModel> apps = more.getViewModel().adapter.items;
        // There are four apps, each a Play Store details link for a package starting with
        // "example.".
        assertEquals(4, apps.size());
        assertTrue(apps.stream().allMatch(app -> app.getUrl().startsWith("https://play.google.com/store/apps/details?id=example.")));
        RecyclerView list = more.getBinding().appsRv;
        // Measure and layout give the list a 1000x2000 px size. Without a layout it holds no view
        // holders, and findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        ((BindingListAdapter.BindingViewHolder<?, MoreAppBaseBinding>) list.findViewHolderForAdapterPosition(1)).binding.installButton.performClick();
        // The install button of row 1 starts an activity, which the application's shadow records.
        Intent store = shadowOf(App.getInstance()).getNextStartedActivity();
        // ACTION_VIEW with the app's URL as data opens its store page.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(apps.get(1).getUrl(), store.getDataString());
    }

    @Test
    public void requestBlockOpensTheRequestScreenWhichSendsTheUsersTextToTheServer() throws Exception {
        more.getBinding().requestWallpaperBlock.performClick();
        idle(1000);
        RequestFragment request = top(RequestFragment.class);
        // Sending with an empty text must not POST; after 500 ms of idling, no such request has
        // been logged.
        request.getBinding().sendButton.performClick();
        idle(500);
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("POST /request")));

        // With text, the request is sent form-encoded, with the space as %20, and the field is
        // cleared once it is done; the await polls for the empty field.
        request.getBinding().requestText.setText("a red sunset");
        request.getBinding().sendButton.performClick();
        await(() -> request.getBinding().requestText.getText().length() == 0);
        assertTrue(server.requests().contains("POST /request name=Alice&request=a%20red%20sunset"));
        assertEquals("", request.getBinding().requestText.getText().toString());
    }
}
