/*
 * Checks the data-binding layer end to end under Robolectric with the app theme applied. The first
 * test walks a fixed table of layout and binding names against the mapper's lookup map. It
 * inflates each layout and checks the binding's class, its tag on the root, every view field, and
 * that no rebind is still pending once the main looper has run. The other tests cover binding a
 * view that was inflated without binding, inflating straight into a parent, a layout that has no
 * binding, and a bound model whose text appears only after the looper runs.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.MainItemBaseBinding;
import app.databinding2.MoreAppItemBinding;
import app.databinding2.PersonalizationFragmentBinding;

import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.data.model.MoreAppModel;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutBinderMapperTest {
    /**
     * Space-separated pairs of layout file name and binding class prefix. For example,
     * "item_more_app MoreAppItem" means the key "layout/item_more_app_0" must inflate to a class
     * named MoreAppItemBinding. The pair count is compared with the mapper's key count, so a
     * layout added to or dropped from the mapper must also be added to or dropped from this
     * string.
     */
    private static final String BINDINGS = "activity_main Home activity_splash NameInput fragment_collection ListScreen"
            + " fragment_detail PreviewFragment fragment_editor ImageDetailFragment fragment_home HomeFragment"
            + " fragment_list_wallpaper ListFragment fragment_main RefreshListFragment fragment_personalization"
            + " PersonalizationFragment fragment_playlist PlaylistFragment fragment_request RequestFragment fragment_search"
            + " SearchFragment fragment_settings SettingsFragment fragment_suggested_app Settings item_collection_view"
            + " SingleText item_main_recycler_view MainItem item_more_app MoreAppItem item_more_app_dialog LinearItem"
            + " item_search_suggestion_tag TagCard item_suggest_search UtilItem item_top_trends TopTrendItem"
            + " item_view_pager_details ItemViewPagerDetails layout_preview LayoutPreview native_ad_unified NativeAdUnified"
            + " native_ad_unified_detail NativeAdUnifiedDetail preview_layout_lock_screen PreviewLayoutLockScreen"
            + " preview_lock_screen_oppo HourDate preview_lock_screen_samsung HourDateAlt preview_lock_screen_vivo HourDateThird";

    /**
     * Inflating through a context themed with AppTheme lets theme attributes in the layouts
     * resolve; the plain application context might lack them.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void everyLayoutInflatesToItsBindingWithEveryBoundView() throws Exception {
        // The split gives an even-length array: even indexes hold layout names and odd indexes
        // hold class prefixes.
        String[] names = BINDINGS.split(" ");
        Map<String, Integer> layouts = LayoutBinderMapper.InnerLayoutIdLookup.sKeys;
        // Half the token count must equal the number of mapper keys, so a missing or extra layout
        // fails here before any inflation.
        assertEquals(names.length / 2, layouts.size());
        // The parent only supplies layout params: with attachToRoot false it gains no children, so
        // one parent serves every iteration.
        FrameLayout parent = new FrameLayout(context);
        for (int i = 0; i < names.length; i += 2) {
            // If a key is missing, get returns null and unboxing it to int throws a
            // NullPointerException, which fails the test at this layout.
            int layoutId = layouts.get("layout/" + names[i] + "_0");
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false, null);
            // Each assertion message is the layout name, so a failure points straight at the
            // layout that broke.
            assertEquals(names[i], names[i + 1] + "Binding", binding.getClass().getSimpleName());
            // Finding the same binding from its root proves the inflated binding tagged its root
            // view.
            assertSame(names[i], binding, DataBindingUtil.getBinding(binding.getRoot()));
            // Walks from the concrete binding class up through its generated bases and stops at
            // ViewDataBinding, so only the layout's own fields are checked.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (View.class.isAssignableFrom(field.getType())) {
                        assertNotNull(names[i] + "." + field.getName(), field.get(binding));
                    }
                }
            }
            // Running the main looper executes the rebind that inflation scheduled; only after
            // that can hasPendingBindings be false.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(names[i], binding.hasPendingBindings());
        }
    }

    @Test
    public void bindFindsTheBindingOfAPlainlyInflatedRootOnce() {
        // Inflated with the plain inflater, so the root carries no binding until bind creates one
        // from the existing views.
        View view = inflater.inflate(R.layout.fragment_personalization, null);
        PersonalizationFragmentBinding binding = PersonalizationFragmentBinding.bind(view);
        assertSame(binding.profileName, view.findViewById(R.id.profileName));
        // The second bind finds the tag left by the first, so it returns the same object rather
        // than building a new one.
        assertSame(binding, DataBindingUtil.bind(view));

        FrameLayout parent = new FrameLayout(context);
        // With attachToRoot true the root is added to the parent, and here the root is the
        // cardView field itself.
        MainItemBaseBinding item = MainItemBaseBinding.inflate(inflater, parent, true);
        assertSame(parent.getChildAt(0), item.cardView);

        // progress_bar is inflated without binding and has no binding class, so
        // DataBindingUtil.bind rejects it with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.bind(inflater.inflate(R.layout.progress_bar, null)));
    }

    @Test
    public void moreAppItemShowsTheBoundAppsName() {
        MoreAppItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_more_app, null, false, null);
        MoreAppModel app = new MoreAppModel();
        app.setName("Wallpaper Maker");
        // Setting the model only schedules a rebind; the text stays empty until the main looper
        // runs the posted work.
        binding.setMoreApp(app);
        assertEquals("", binding.nameText.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wallpaper Maker", binding.nameText.getText().toString());
    }
}
