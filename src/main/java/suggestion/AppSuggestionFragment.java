/*
 * Screen listing suggested apps below a set of navigation blocks. onViewReady wires the blocks'
 * click listeners and attaches the view model's adapter to a vertical RecyclerView, with
 * MoreAppClickAction as its item callback. onDelayedRun fetches the list for the stored gender on
 * an io thread and hands it to MoreAppsConsumer, which fills the adapter; errors go to
 * MoreAppsErrorConsumer. The local-image block may ask for storage permission, and
 * onRequestPermissionsResult opens the local wallpaper list once request 104 is granted.
 */
package suggestion;

import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SettingsBaseBinding;
import app.model.ApiConstants;
import dialog.ProgressDialogFragment;
import app.list.rx.ListWallpaperFragment;
import app.list.rx.ScreenType;

import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.ui.appsuggestion.AppSuggestionViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.BundleKt;

import app.util.ViewUtils;

public final class AppSuggestionFragment extends HiltFragment<SettingsBaseBinding, AppSuggestionViewModel> {
    public final int layoutId;

    public AppSuggestionFragment() {
        this.layoutId = R.layout.fragment_suggested_app;
    }

    @Override
    public void onViewReady(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        getBinding().requestWallpaperBlock.setOnClickListener(new unnamed.NavigationClickListener(0, this));
        getBinding().personalBlock.setOnClickListener(new unnamed.NavigationClickListener(1, this));
        getBinding().settingsBlock.setOnClickListener(new unnamed.NavigationClickListener(2, this));
        // This block checks storage permission before opening local images; see
        // PermissionClickListener.
        getBinding().localImageBlock.setOnClickListener(new PermissionClickListener(this));
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 1, false);
        RecyclerView recyclerView = getBinding().appsRv;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "dataBinding.appsRv");
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(false);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "dataBinding.appsRv");
        recyclerView.setNestedScrollingEnabled(false);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "dataBinding.appsRv");
        recyclerView.setAdapter(getViewModel().adapter);
        // Adapter rows call this with their position and item; see ItemClickListener.
        getViewModel().adapter.onAttachCallback = MoreAppClickAction.INSTANCE;
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onDelayedRun() {
        ProgressBar progressBar = getBinding().progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "dataBinding.progressBar");
        // Passes false, the value shouldHandleState passes while a loader is shown, before the
        // request starts.
        ViewUtils.setGone(progressBar, false);
        AppSuggestionViewModel viewModel = getViewModel();
        ApiConstants apiUrls = ApiConstants.WallpaperRequests;
        String gender = viewModel.settingsStore.getGender();
        // The URL comes from moreAppsPath, adjusted for the stored gender by forGender.
        String moreAppsUrl = apiUrls.forGender(apiUrls.moreAppsPath, gender);
        // The subscription joins the view model's disposables, so it is disposed when the view
        // model is cleared. subscribeOn sits between the two doOnSubscribe calls, so the first
        // runs on an io thread and the second on the subscribing thread. Results reach
        // MoreAppsConsumer on the main thread because of observeOn.
        viewModel.disposables.add(viewModel.repository.getMoreApp(moreAppsUrl).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new unnamed.AppSuggestionLoadConsumer<>(0, viewModel)).doFinally(new unnamed.AppSuggestionRefreshTask(0, viewModel))
                .subscribeOn(Schedulers.io()).doOnSubscribe(new unnamed.AppSuggestionLoadConsumer<>(1, viewModel)).doFinally(new unnamed.AppSuggestionRefreshTask(1, viewModel))
                .subscribe(new MoreAppsConsumer<>(viewModel), MoreAppsErrorConsumer.INSTANCE));
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public boolean shouldHandleState(ProgressDialogFragment.DialogConfig dialogConfig) {
        Intrinsics.checkNotNullParameter(dialogConfig, "config");
        ProgressBar progressBar = getBinding().progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "dataBinding.progressBar");
        // Passes !showLoader as the gone flag, so the inline bar tracks the config; returns false
        // whatever the config.
        ViewUtils.setGone(progressBar, true ^ dialogConfig.showLoader);
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Only answers request 104 from PermissionClickListener, and only when ViewUtils.allGranted accepts the
        // grant results.
        if (requestCode == 104 && ViewUtils.allGranted(grantResults)) {
            ScreenType screenType = ScreenType.LOCAL;
            Fragment fragment = new ListWallpaperFragment();
            // Key "1" carries the screen type and key "2" a null second argument.
            fragment.setArguments(BundleKt.bundleOf(new Pair<>("1", screenType), new Pair<>("2", null)));
            ViewUtils.push(this, fragment, null, null, false, 0, true, 30);
        }
    }
}
