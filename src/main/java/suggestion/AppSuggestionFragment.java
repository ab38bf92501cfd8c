package suggestion;

import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SettingsBaseBinding;
import app.remote.api.ApiUrls;
import dialog.ProgressDialogFragment;
import app.list.rx.ListWallpaperFragment;
import app.list.rx.ScreenType;

import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.ui.appsuggestion.AppSuggestionViewModel;

import n.y.c.j;

import t.z.t_2;

/**
 * Settings-style screen with navigation blocks and a list of suggested apps loaded after a delay.
 */
public final class AppSuggestionFragment extends HiltFragment {
    public final int layoutId;

    public AppSuggestionFragment() {
        this.layoutId = R.layout.fragment_suggested_app;
    }

    @Override
    public void onViewReady(View view) {
        // Blocks 0 to 2 go through NavigationClickListener by index. Local images go through the
        // permission check in PermissionClickListener.
        j.e(view, "view");
        ((SettingsBaseBinding) getBinding()).requestWallpaperBlock.setOnClickListener(new unnamed.NavigationClickListener(0, this));
        ((SettingsBaseBinding) getBinding()).personalBlock.setOnClickListener(new unnamed.NavigationClickListener(1, this));
        ((SettingsBaseBinding) getBinding()).settingsBlock.setOnClickListener(new unnamed.NavigationClickListener(2, this));
        ((SettingsBaseBinding) getBinding()).localImageBlock.setOnClickListener(new PermissionClickListener(this));
        // Orientation 1 is vertical and not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1, false);
        RecyclerView recyclerView = ((SettingsBaseBinding) getBinding()).appsRv;
        j.d(recyclerView, "dataBinding.appsRv");
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(false);
        j.d(recyclerView, "dataBinding.appsRv");
        // With nested scrolling off, the list moves with its scrolling parent instead of on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
        j.d(recyclerView, "dataBinding.appsRv");
        recyclerView.setAdapter(((AppSuggestionViewModel) getViewModel()).adapter);
        ((AppSuggestionViewModel) getViewModel()).adapter.onAttachCallback = MoreAppClickAction.INSTANCE;
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onDelayedRun() {
        ProgressBar progressBar = ((SettingsBaseBinding) getBinding()).progressBar;
        j.d(progressBar, "dataBinding.progressBar");
        t_2.k0(progressBar, false);
        AppSuggestionViewModel viewModel = (AppSuggestionViewModel) getViewModel();
        ApiUrls apiUrls = ApiUrls.INSTANCE;
        String gender = viewModel.settingsStore.getGender();
        // The more-apps URL depends on the stored gender.
        String moreAppsUrl = apiUrls.forGender(apiUrls.moreAppsPath, gender);
        // Adding the subscription to viewModel.disposables ties its lifetime to the view model.
        // Results go to MoreAppsConsumer and errors are dropped.
        viewModel.disposables.b(viewModel.repository.getMoreApp(moreAppsUrl).k(w.a.u.a.a.a())
                .e(new unnamed.RequestConsumer<>(0, viewModel)).d(new unnamed.RequestAction(0, viewModel))
                .p(w.a.z.a.c).e(new unnamed.RequestConsumer<>(1, viewModel)).d(new unnamed.RequestAction(1, viewModel))
                .n(new MoreAppsConsumer<>(viewModel), MoreAppsErrorConsumer.INSTANCE));
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public boolean shouldHandleState(ProgressDialogFragment.DialogConfig dialogConfig) {
        j.e(dialogConfig, "config");
        ProgressBar progressBar = ((SettingsBaseBinding) getBinding()).progressBar;
        j.d(progressBar, "dataBinding.progressBar");
        t_2.k0(progressBar, true ^ dialogConfig.showLoader);
        return false;
    }

    @Override
    public void T() {
        super.T();
    }

    @Override
    public void d0(int requestCode, String[] permissions, int[] grantResults) {
        j.e(permissions, "permissions");
        j.e(grantResults, "grantResults");
        // Only answers request 104 from PermissionClickListener, and only when t_2.y accepts the
        // grant results.
        if (requestCode == 104 && t_2.y(grantResults)) {
            ScreenType screenType = ScreenType.LOCAL;
            Fragment fragment = new ListWallpaperFragment();
            // Uses the same values the direct path gives factory.newInstance: LOCAL under "1" and
            // null under "2".
            fragment.t0(s.a.b.a.a.e(new n.j<>("1", screenType), new n.j<>("2", null)));
            t_2.b0(this, fragment, null, null, false, 0, true, 30);
        }
    }
}
