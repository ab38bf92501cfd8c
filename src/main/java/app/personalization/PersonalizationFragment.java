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

import n.y.c.j;

import t.n.d.r;

/**
 * Two tabs, favorites then downloads, each a ListWallpaperFragment that differs only in its
 * ScreenType argument.
 */
public final class PersonalizationFragment extends InjectableFragment {
    public PersonalizationBinding binding;
    public FragmentPagerAdapterImpl adapter;
    public SettingsStore localStorage;

    @Override
    public void onViewReady(View view) {
        j.e(view, "view");
        PersonalizationBinding binding2 = PersonalizationBinding.bind(view);
        j.d(binding2, "FragmentPersonalizationBinding.bind(view)");
        binding = binding2;
        ViewPager viewPager = binding.viewPager;
        j.d(viewPager, "dataBinding.viewPager");
        // With just two pages, a limit of 2 keeps both tab fragments alive while switching.
        viewPager.setOffscreenPageLimit(2);
        r childFragmentManager = m();
        j.d(childFragmentManager, "childFragmentManager");
        adapter = new FragmentPagerAdapterImpl(childFragmentManager);
        String favoriteTitle = z(R.string.favorite_action);
        ScreenType screenType = ScreenType.FAVORITE;
        j.e(screenType, "screenType");
        Fragment favoriteFragment = new ListWallpaperFragment();
        // Argument "1" carries the screen type and "2" is left null.
        favoriteFragment.t0(s.a.b.a.a.e(new n.j("1", screenType), new n.j("2", (Object) null)));
        j.e(favoriteFragment, "fragment");
        adapter.fragments.add(new n.j(favoriteTitle, favoriteFragment));
        FragmentPagerAdapterImpl adapterImpl = adapter;
        if(adapterImpl == null) {
            j.k("adapter");
            throw null;
        }
        String downloadTitle = z(R.string.download_action);
        ScreenType screenType1 = ScreenType.DOWNLOAD;
        j.e(screenType1, "screenType");
        Fragment downloadFragment = new ListWallpaperFragment();
        downloadFragment.t0(s.a.b.a.a.e(new n.j("1", screenType1), new n.j("2", (Object) null)));
        j.e(downloadFragment, "fragment");
        adapterImpl.fragments.add(new n.j(downloadTitle, downloadFragment));
        PersonalizationBinding dataBinding = binding;
        if(dataBinding == null) {
            j.k("dataBinding");
            throw null;
        }
        ViewPager pager = dataBinding.viewPager;
        j.d(pager, "dataBinding.viewPager");
        FragmentPagerAdapterImpl currentAdapter = adapter;
        if(currentAdapter == null) {
            j.k("adapter");
            throw null;
        }

        pager.setAdapter(currentAdapter);
        PersonalizationBinding tabBinding = binding;
        if(tabBinding == null) {
            j.k("dataBinding");
            throw null;
        }

        TabBarLayout tabBarLayout = tabBinding.tabBarLayout;
        ViewPager tabPager = tabBinding.viewPager;
        j.d(tabPager, "dataBinding.viewPager");
        // Linked after setAdapter, so the pager already holds both tabs and their titles.
        tabBarLayout.setupWithViewPager(tabPager);
        AnalyticsTracker.Companion.trackScreen(this.j(), "PersonalizationFragment");
        PersonalizationBinding profileBinding = binding;
        if(profileBinding == null) {
            j.k("dataBinding");
            throw null;
        }

        TextView profileName = profileBinding.profileName;
        j.d(profileName, "dataBinding.profileName");
        // Filled in by injection in onAttach; reaching here unset throws.
        SettingsStore settingsStore = localStorage;
        if(settingsStore == null) {
            j.k("localStorage");
            throw null;
        }

        String str = settingsStore.getUsername();
        profileName.setText(str);
        PersonalizationBinding buttonBinding = binding;
        if(buttonBinding == null) {
            j.k("dataBinding");
            throw null;
        }

        // The profile button acts as a back action.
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

    @Override
    public void onVisible() {
    }

    @Override
    public void T() {
        super.T();
    }
}
