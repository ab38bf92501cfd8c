/*
 * Builds the personalization screen once its view is ready. It creates a ViewPager with two
 * ListWallpaperFragment tabs, favorites then downloads, links it to a tab bar, and shows the
 * stored username and a profile button. The binding and adapter are created in onViewReady.
 * localStorage must already be injected by the Hilt base class.
 */
package app.personalization;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.ui.custom.TabBarLayout;

import app.databinding2.PersonalizationBinding;
import app.list.rx.ListWallpaperFragment;
import app.list.rx.ScreenType;
import app.prefs.SettingsStore;
import app.ui.gridadapter.FragmentPagerAdapterImpl;

import analytics.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;

import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class PersonalizationFragment extends InjectableFragment {
    /**
     * Assigned in onViewReady. Each later read checks it and throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public PersonalizationBinding binding;
    public FragmentPagerAdapterImpl adapter;
    /**
     * Filled by Hilt injection during attach, and read in onViewReady for the username.
     */
    public SettingsStore localStorage;

    @Override
    public void onViewReady(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        PersonalizationBinding binding2 = PersonalizationBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding2, "FragmentPersonalizationBinding.bind(view)");
        binding = binding2;
        ViewPager viewPager = binding.viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager, "dataBinding.viewPager");
        // With only two tabs, a limit of 2 keeps both tab fragments retained while the user
        // switches pages.
        viewPager.setOffscreenPageLimit(2);
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        adapter = new FragmentPagerAdapterImpl(childFragmentManager);
        String favoriteTitle = getString(R.string.favorite_action);
        ScreenType screenType = ScreenType.FAVORITE;
        Intrinsics.checkNotNullParameter(screenType, "screenType");
        Fragment favoriteFragment = new ListWallpaperFragment();
        // The screen type goes under argument key "1" and a null under key "2". The download tab
        // below uses the same layout.
        favoriteFragment.setArguments(BundleKt.bundleOf(new Pair("1", screenType), new Pair("2", (Object) null)));
        Intrinsics.checkNotNullParameter(favoriteFragment, "fragment");
        // Insertion order places favorites before downloads in adapter.fragments.
        adapter.fragments.add(new Pair(favoriteTitle, favoriteFragment));
        FragmentPagerAdapterImpl adapterImpl = adapter;
        // adapter was assigned a few lines above, so this check cannot fire here.
        if(adapterImpl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        String downloadTitle = getString(R.string.download_action);
        ScreenType screenType1 = ScreenType.DOWNLOAD;
        Intrinsics.checkNotNullParameter(screenType1, "screenType");
        Fragment downloadFragment = new ListWallpaperFragment();
        downloadFragment.setArguments(BundleKt.bundleOf(new Pair("1", screenType1), new Pair("2", (Object) null)));
        Intrinsics.checkNotNullParameter(downloadFragment, "fragment");
        adapterImpl.fragments.add(new Pair(downloadTitle, downloadFragment));
        PersonalizationBinding dataBinding = binding;
        if(dataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
            throw null;
        }
        ViewPager pager = dataBinding.viewPager;
        Intrinsics.checkNotNullExpressionValue(pager, "dataBinding.viewPager");
        FragmentPagerAdapterImpl currentAdapter = adapter;
        if(currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        // The adapter is set only after both tabs are added, so the pager sees both pages on its
        // first count.
        pager.setAdapter(currentAdapter);
        PersonalizationBinding tabBinding = binding;
        if(tabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
            throw null;
        }

        TabBarLayout tabBarLayout = tabBinding.tabBarLayout;
        ViewPager tabPager = tabBinding.viewPager;
        Intrinsics.checkNotNullExpressionValue(tabPager, "dataBinding.viewPager");
        // Linked after setAdapter, so the pager already has its two pages when the tab bar
        // attaches.
        tabBarLayout.setupWithViewPager(tabPager);
        // Reports this screen by name each time the view is built.
        AnalyticsTracker.Companion.trackScreen(this.getActivity(), "PersonalizationFragment");
        PersonalizationBinding profileBinding = binding;
        if(profileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
            throw null;
        }

        TextView profileName = profileBinding.profileName;
        Intrinsics.checkNotNullExpressionValue(profileName, "dataBinding.profileName");
        SettingsStore settingsStore = localStorage;
        if(settingsStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("localStorage");
            throw null;
        }

        // Shows the username read from SettingsStore. This throws if injection did not set
        // localStorage.
        profileName.setText(settingsStore.getUsername());
        PersonalizationBinding buttonBinding = binding;
        if(buttonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
            throw null;
        }

        // Tapping the profile button calls the base fragment's handleBackPress.
        buttonBinding.profileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PersonalizationFragment.this.handleBackPress();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personalization;
    }

    /**
     * Nothing happens when the screen becomes visible; all setup is done once in onViewReady.
     */
    @Override
    public void onVisible() {
    }

    public void destroyView() {
        super.onDestroyView();
    }

    /**
     * Delegates to destroyView, which only calls the superclass. binding and adapter keep their
     * references.
     */
    @Override
    public void onDestroyView() {
        destroyView();
    }
}
