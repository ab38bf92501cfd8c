/*
 * Picks the binding class for a layout inflated with data binding, and answers the reverse lookups
 * the data binding library asks of a mapper. A layout resource id is first turned into a small
 * local id through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag
 * against the one string that layout must carry before it builds the binding. getLayoutId goes the
 * other way, from such a tag to a resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a BR variable id into its name through InnerBrLookup. All three tables
 * are static and are filled in static initializers when the class loads.
 */
package app.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbevia.video.wallpapers.R;

import app.databinding2.HomeBinding;
import app.databinding2.SettingsBinding;
import app.databinding2.HourDateBinding;
import app.databinding2.SingleTextBinding;
import app.databinding2.HourDateAltBinding;
import app.databinding2.MainItemBinding;
import app.databinding2.HourDateThirdBinding;
import app.databinding2.MoreAppItemBinding;
import app.databinding2.LinearItemBinding;
import app.databinding2.TagCardBinding;
import app.databinding2.UtilItemBinding;
import app.databinding2.ListFragmentBinding;
import app.databinding2.RefreshListFragmentBinding;
import app.databinding2.PreviewFragmentBinding;
import app.databinding2.PreviewLayoutLockScreenBinding;
import app.databinding2.PersonalizationFragmentBinding;
import app.databinding2.PlaylistFragmentBinding;
import app.databinding2.RequestFragmentBinding;
import app.databinding2.SearchFragmentBinding;
import app.databinding2.SettingsFragmentBinding;
import app.databinding2.ItemViewPagerDetailsBinding;
import app.databinding2.LayoutPreviewBinding;
import app.databinding2.NativeAdUnifiedBinding;
import app.databinding2.NativeAdUnifiedDetailBinding;
import app.databinding2.NameInputBinding;
import app.databinding2.ListScreenBinding;
import app.databinding2.ImageDetailFragmentBinding;
import app.databinding2.HomeFragmentBinding;
import app.databinding2.TopTrendItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each supported layout appears in four places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. Adding or removing a layout means changing all four, or lookups in one
 * direction will succeed while the other fails.
 */
public class LayoutBinderMapper extends DataBinderMapper {

  /**
   * Local ids run from 1 to 29 with no gaps. 0 is kept free because SparseIntArray.get returns 0
   * for a missing key, and getDataBinder reads 0 as "not a layout this mapper knows".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;
  private static final int LAYOUT_ACTIVITYSPLASH = 2;
  private static final int LAYOUT_FRAGMENTCOLLECTION = 3;
  private static final int LAYOUT_FRAGMENTDETAIL = 4;
  private static final int LAYOUT_FRAGMENTEDITOR = 5;
  private static final int LAYOUT_FRAGMENTHOME = 6;
  private static final int LAYOUT_FRAGMENTLISTWALLPAPER = 7;
  private static final int LAYOUT_FRAGMENTMAIN = 8;
  private static final int LAYOUT_FRAGMENTPERSONALIZATION = 9;
  private static final int LAYOUT_FRAGMENTPLAYLIST = 10;
  private static final int LAYOUT_FRAGMENTREQUEST = 11;
  private static final int LAYOUT_FRAGMENTSEARCH = 12;
  private static final int LAYOUT_FRAGMENTSETTINGS = 13;
  private static final int LAYOUT_FRAGMENTSUGGESTEDAPP = 14;
  private static final int LAYOUT_ITEMCOLLECTIONVIEW = 15;
  private static final int LAYOUT_ITEMMAINRECYCLERVIEW = 16;
  private static final int LAYOUT_ITEMMOREAPP = 17;
  private static final int LAYOUT_ITEMMOREAPPDIALOG = 18;
  private static final int LAYOUT_ITEMSEARCHSUGGESTIONTAG = 19;
  private static final int LAYOUT_ITEMSUGGESTSEARCH = 20;
  private static final int LAYOUT_ITEMTOPTRENDS = 21;
  private static final int LAYOUT_ITEMVIEWPAGERDETAILS = 22;
  private static final int LAYOUT_LAYOUTPREVIEW = 23;
  private static final int LAYOUT_NATIVEADUNIFIED = 24;
  private static final int LAYOUT_NATIVEADUNIFIEDDETAIL = 25;
  /**
   * These four constants cover the lock screen preview layouts. Each one maps to its own binding
   * class in the switch below.
   */
  private static final int LAYOUT_PREVIEWLAYOUTLOCKSCREEN = 26;
  private static final int LAYOUT_PREVIEWLOCKSCREENOPPO = 27;
  private static final int LAYOUT_PREVIEWLOCKSCREENSAMSUNG = 28;
  private static final int LAYOUT_PREVIEWLOCKSCREENVIVO = 29;

  // Maps layout resource ids to the local ids used in getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // A layout left out of this block is never bound here, even if the switch has a case for it,
    // because its lookup yields 0 and getDataBinder returns null before reaching the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection, LAYOUT_FRAGMENTCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_editor, LAYOUT_FRAGMENTEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_wallpaper, LAYOUT_FRAGMENTLISTWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personalization, LAYOUT_FRAGMENTPERSONALIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playlist, LAYOUT_FRAGMENTPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request, LAYOUT_FRAGMENTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_suggested_app, LAYOUT_FRAGMENTSUGGESTEDAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_view, LAYOUT_ITEMCOLLECTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_recycler_view, LAYOUT_ITEMMAINRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_app, LAYOUT_ITEMMOREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_app_dialog, LAYOUT_ITEMMOREAPPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_suggestion_tag, LAYOUT_ITEMSEARCHSUGGESTIONTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_suggest_search, LAYOUT_ITEMSUGGESTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_trends, LAYOUT_ITEMTOPTRENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_pager_details, LAYOUT_ITEMVIEWPAGERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_preview, LAYOUT_LAYOUTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ad_unified, LAYOUT_NATIVEADUNIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ad_unified_detail, LAYOUT_NATIVEADUNIFIEDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_layout_lock_screen, LAYOUT_PREVIEWLAYOUTLOCKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_lock_screen_oppo, LAYOUT_PREVIEWLOCKSCREENOPPO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_lock_screen_samsung, LAYOUT_PREVIEWLOCKSCREENSAMSUNG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_lock_screen_vivo, LAYOUT_PREVIEWLOCKSCREENVIVO);
  }

  /**
   * Returns a one-element list, sized to fit, so the base adapters mapper from
   * androidx.databinding.library is consulted alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Two steps: resource id to local id, then local id plus root tag to a binding. For example,
   * R.layout.fragment_home gives local id 6; a root tagged "layout/fragment_home_0" then yields a
   * HomeFragmentBinding, while any other tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Any id not put in the static block comes back as 0, the SparseIntArray default, and is
    // skipped by the next test.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of ours, so views from other
      // layouts never reach the null-tag exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails loudly here instead of returning null. A null
        // would let the caller go on as though no mapper handled the layout.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the "_0" form of its own layout name. Any other
      // tag throws IllegalArgumentException, and the message includes the tag that was received.
      switch(localizedLayoutId) {
        // The binding class chosen in each case need not share the layout's name. activity_main,
        // for example, is bound by HomeBinding, and callers get whatever class this switch
        // constructs.
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new HomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new NameInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTION: {
          if("layout/fragment_collection_0".equals(tag)) {
            return new ListScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAIL: {
          if("layout/fragment_detail_0".equals(tag)) {
            return new PreviewFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITOR: {
          if("layout/fragment_editor_0".equals(tag)) {
            return new ImageDetailFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new HomeFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTWALLPAPER: {
          if("layout/fragment_list_wallpaper_0".equals(tag)) {
            return new ListFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if("layout/fragment_main_0".equals(tag)) {
            return new RefreshListFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALIZATION: {
          if("layout/fragment_personalization_0".equals(tag)) {
            return new PersonalizationFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personalization is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLIST: {
          if("layout/fragment_playlist_0".equals(tag)) {
            return new PlaylistFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUEST: {
          if("layout/fragment_request_0".equals(tag)) {
            return new RequestFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if("layout/fragment_search_0".equals(tag)) {
            return new SearchFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new SettingsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        // fragment_suggested_app is bound by SettingsBinding. fragment_settings, above, uses
        // SettingsFragmentBinding.
        case  LAYOUT_FRAGMENTSUGGESTEDAPP: {
          if("layout/fragment_suggested_app_0".equals(tag)) {
            return new SettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_suggested_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTIONVIEW: {
          if("layout/item_collection_view_0".equals(tag)) {
            return new SingleTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINRECYCLERVIEW: {
          if("layout/item_main_recycler_view_0".equals(tag)) {
            return new MainItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_main_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOREAPP: {
          if("layout/item_more_app_0".equals(tag)) {
            return new MoreAppItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_more_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOREAPPDIALOG: {
          if("layout/item_more_app_dialog_0".equals(tag)) {
            return new LinearItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_more_app_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHSUGGESTIONTAG: {
          if("layout/item_search_suggestion_tag_0".equals(tag)) {
            return new TagCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_suggestion_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUGGESTSEARCH: {
          if("layout/item_suggest_search_0".equals(tag)) {
            return new UtilItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_suggest_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPTRENDS: {
          if("layout/item_top_trends_0".equals(tag)) {
            return new TopTrendItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_top_trends is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWPAGERDETAILS: {
          if("layout/item_view_pager_details_0".equals(tag)) {
            return new ItemViewPagerDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_view_pager_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPREVIEW: {
          if("layout/layout_preview_0".equals(tag)) {
            return new LayoutPreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEADUNIFIED: {
          if("layout/native_ad_unified_0".equals(tag)) {
            return new NativeAdUnifiedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for native_ad_unified is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEADUNIFIEDDETAIL: {
          if("layout/native_ad_unified_detail_0".equals(tag)) {
            return new NativeAdUnifiedDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for native_ad_unified_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PREVIEWLAYOUTLOCKSCREEN: {
          if("layout/preview_layout_lock_screen_0".equals(tag)) {
            return new PreviewLayoutLockScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for preview_layout_lock_screen is invalid. Received: " + tag);
        }
        // The three lock screen variants below map in order to HourDateBinding, HourDateAltBinding
        // and HourDateThirdBinding.
        case  LAYOUT_PREVIEWLOCKSCREENOPPO: {
          if("layout/preview_lock_screen_oppo_0".equals(tag)) {
            return new HourDateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for preview_lock_screen_oppo is invalid. Received: " + tag);
        }
        case  LAYOUT_PREVIEWLOCKSCREENSAMSUNG: {
          if("layout/preview_lock_screen_samsung_0".equals(tag)) {
            return new HourDateAltBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for preview_lock_screen_samsung is invalid. Received: " + tag);
        }
        case  LAYOUT_PREVIEWLOCKSCREENVIVO: {
          if("layout/preview_lock_screen_vivo_0".equals(tag)) {
            return new HourDateThirdBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for preview_lock_screen_vivo is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown (local id 0). The switch covers every local id
    // from 1 to 29, and each case either returns or throws. A null result tells the library that
    // this mapper has no binding for the layout.
    return null;
  }

  /**
   * Overload for a layout that inflates into several root views. It returns null for a null or
   * empty array, for an unknown layout, and also for a known layout whose first view has a tag. It
   * throws only when a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checked before any indexing, so views[0] below cannot go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder. For example, "layout/fragment_home_0" returns
   * R.layout.fragment_home. A null tag, or a string that is not one of the 29 keys, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The explicit null check keeps a null tag from reaching the map lookup and returns 0
    // directly.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key. The ternary keeps that null from being
    // auto-unboxed, which would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for one of the three BR ids held in InnerBrLookup. Any other id
   * gives null, because SparseArray.get has no default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  // Maps BR ids to the names of the layouts' variables.
  private static class InnerBrLookup {
    /**
     * Holds three entries, and the capacity of 3 matches them. The keys are the int fields of the
     * BR class and the values are their names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(com.ixbevia.video.wallpapers.BR._all, "_all");
      sKeys.put(com.ixbevia.video.wallpapers.BR.moreApp, "moreApp");
      sKeys.put(com.ixbevia.video.wallpapers.BR.viewModel, "viewModel");
    }
  }

  // Maps layout tags to layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * The keys are exactly the strings getDataBinder compares against the root tag. A key and its
     * switch case must change together, or getLayoutId and getDataBinder will disagree about the
     * same layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key is "layout/" plus the layout's resource name plus "_0". The value is the same
      // R.layout id that INTERNAL_LAYOUT_ID_LOOKUP uses for that layout.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/fragment_collection_0", R.layout.fragment_collection);
      sKeys.put("layout/fragment_detail_0", R.layout.fragment_detail);
      sKeys.put("layout/fragment_editor_0", R.layout.fragment_editor);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_list_wallpaper_0", R.layout.fragment_list_wallpaper);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_personalization_0", R.layout.fragment_personalization);
      sKeys.put("layout/fragment_playlist_0", R.layout.fragment_playlist);
      sKeys.put("layout/fragment_request_0", R.layout.fragment_request);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_suggested_app_0", R.layout.fragment_suggested_app);
      sKeys.put("layout/item_collection_view_0", R.layout.item_collection_view);
      sKeys.put("layout/item_main_recycler_view_0", R.layout.item_main_recycler_view);
      sKeys.put("layout/item_more_app_0", R.layout.item_more_app);
      sKeys.put("layout/item_more_app_dialog_0", R.layout.item_more_app_dialog);
      sKeys.put("layout/item_search_suggestion_tag_0", R.layout.item_search_suggestion_tag);
      sKeys.put("layout/item_suggest_search_0", R.layout.item_suggest_search);
      sKeys.put("layout/item_top_trends_0", R.layout.item_top_trends);
      sKeys.put("layout/item_view_pager_details_0", R.layout.item_view_pager_details);
      sKeys.put("layout/layout_preview_0", R.layout.layout_preview);
      sKeys.put("layout/native_ad_unified_0", R.layout.native_ad_unified);
      sKeys.put("layout/native_ad_unified_detail_0", R.layout.native_ad_unified_detail);
      sKeys.put("layout/preview_layout_lock_screen_0", R.layout.preview_layout_lock_screen);
      sKeys.put("layout/preview_lock_screen_oppo_0", R.layout.preview_lock_screen_oppo);
      sKeys.put("layout/preview_lock_screen_samsung_0", R.layout.preview_lock_screen_samsung);
      sKeys.put("layout/preview_lock_screen_vivo_0", R.layout.preview_lock_screen_vivo);
    }
  }
}
