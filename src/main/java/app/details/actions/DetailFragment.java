/*
 * Shows a pager of wallpapers that arrive as Gson JSON in the arguments. onViewReady fills the
 * view model's WallpaperPagerAdapter, unless it already holds items, then wires the buttons and
 * LiveData observers, and selecting a page near the end loads more. Helper classes call the static
 * methods back: a downloaded video goes to handleDownloadedWallpaper, which may ask about sound
 * and then calls refresh to set it. onResume and onPause must stay paired, since they register and
 * unregister the time receiver and claim and release AdLoader's single reward listener.
 * pendingWallpaper and downloadCount are static, so every instance shares them.
 */
package app.details.actions;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

import java.util.ArrayList;
import java.util.List;

import app.ads.loader.AdLoader;
import app.config.RemoteConfig;
import app.core.device.DeviceCheck.WallpaperTarget;
import app.databinding2.PreviewFragmentBinding;
import app.dialog.SetSoundDialog;
import app.dialog.SetWallpaperDialog;
import app.list.rx.ScreenType;
import app.prefs.SettingsStore;
import kotlin.Pair;
import app.util.ViewUtils;
import unnamed.DetailClickListener;
import unnamed.WallpaperDownloadObserver;

/**
 * The wallpaper detail pager: one page per wallpaper (ad pages between them), with favorite,
 * download, set, share, sound and the lock/home preview; related wallpapers follow the last page.
 */
public final class DetailFragment extends BaseHiltFragment<PreviewFragmentBinding, DetailViewModel> {
    /**
     * Keys that newInstance writes and onViewReady reads back; both sides must use the same
     * constant.
     */
    public static final String ARG_TYPE = "type";
    public static final String ARG_ITEMS = "items";
    public static final String ARG_INDEX = "index";

    public static final class Companion {
        /** A detail screen of the items, opened on the one at index (the tapped view shows it). */
        public DetailFragment newInstance(ScreenType type, List<WallpaperModel> items, int index, View view) {
            Bundle args = new Bundle();
            args.putSerializable(ARG_TYPE, type);
            // The list travels as a JSON string. The index refers to a place in this list, not to
            // a page of the pager.
            args.putString(ARG_ITEMS, new Gson().toJson(items, new WallpaperListType().getType()));
            args.putInt(ARG_INDEX, index);
            DetailFragment fragment = new DetailFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    public static final Companion Companion = new Companion();
    /**
     * Both names refer to one Companion object.
     */
    public static final Companion companion = Companion;

    /** The last download result (code, wallpaper) that waits to be used. */
    public static Pair<Integer, WallpaperModel> pendingWallpaper;
    /** Downloads counted toward the next rewarded ad. */
    public static int downloadCount;

    public SettingsStore settingsStore;
    /** The injected settings under the name the title setup reads. */
    public SettingsStore localStorage;
    /**
     * Kept when the arguments carry no type.
     */
    public ScreenType screenType = ScreenType.DETAIL;
    /**
     * The pager page on screen. initialPosition indexes the passed list, and startPosition is that
     * index after toAdjustedPosition.
     */
    public int currentPosition;
    public int initialPosition;
    public int startPosition;
    public int nextAdPosition;
    public int prevAdPosition;
    public boolean isPageInitialized;
    public boolean isSingleItem;
    /** The page whose wallpaper waits for a rewarded ad, as the ad's placement. */
    public int rewardPlacement;
    /**
     * The page that a download or a reward placement refers to; DetailHost overwrites it with the
     * parsed placement.
     */
    public int adPosition;
    public final DetailHost host = new DetailHost(this);
    public final TitleObserver<Boolean> titleObserver = new TitleObserver<>(this);

    /**
     * Held in a field so that onDestroyView can remove the very listener it added.
     */
    public final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            WallpaperPagerAdapter adapter = getViewModel().adapter;
            currentPosition = position;
            adapter.currentIndex = position;
            adapter.playVideo(true);
            titleObserver.onChanged(Boolean.TRUE);
            // Near the end, loadMore runs: with 10 pages, selecting page 8 or 9 triggers it, and
            // it runs again on each such selection.
            if (position >= adapter.getCount() - 2) {
                loadMore();
            }
        }
    };

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        // Copied after super.onAttach, so it holds whatever settingsStore holds at that moment; a
        // later reassignment of settingsStore is not seen here.
        localStorage = settingsStore;
    }

    // The forms the detail's helpers call: the child fragment manager, the context, a string and
    // the activity.
    public androidx.fragment.app.FragmentManager childManager() {
        return getChildFragmentManager();
    }

    public android.content.Context requiredContext() {
        return requireContext();
    }

    public String text(int resId) {
        return getString(resId);
    }

    public androidx.fragment.app.FragmentActivity activity() {
        return getActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail;
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        DetailViewModel viewModel = getViewModel();
        WallpaperPagerAdapter adapter = viewModel.adapter;
        PreviewFragmentBinding binding = getBinding();
        // Ties the adapter's image loads to this fragment's lifecycle.
        adapter.requestManager = Glide.with(this);
        List<WallpaperModel> items = new ArrayList<>();
        Bundle args = getArguments();
        // Without arguments the list stays empty and initialPosition stays 0.
        if (args != null) {
            ScreenType type = (ScreenType) args.getSerializable(ARG_TYPE);
            if (type != null) screenType = type;
            String json = args.getString(ARG_ITEMS);
            if (json != null) items = new Gson().fromJson(json, new WallpaperListCacheType().getType());
            initialPosition = args.getInt(ARG_INDEX);
        }
        // An adapter that already holds items keeps them, and the fragment keeps its
        // currentPosition, so a rebuilt view goes back to the page last shown rather than the
        // tapped one.
        if (adapter.items.isEmpty() && !items.isEmpty()) {
            adapter.setItems(items);
            startPosition = adapter.toAdjustedPosition(initialPosition);
            currentPosition = startPosition;
        }
        adapter.setStartPosition(currentPosition);
        adapter.onItemClick = (position, item) -> {
            // A tap on a page shows the wallpaper alone, a second one brings the controls back.
            boolean hide = !ViewUtils.isHidden(getBinding().rootLayout);
            ViewUtils.setGone(getBinding().rootLayout, hide);
            ViewUtils.setGone(getBinding().leftContainer, hide);
            return kotlin.Unit.INSTANCE;
        };
        binding.viewPager.setAdapter(adapter);
        // Jumps without scrolling. The listener is added only afterwards, so this first jump does
        // not run pageListener; handlePostedRun does the first title and video instead.
        binding.viewPager.setCurrentItem(currentPosition, false);
        binding.viewPager.addOnPageChangeListener(pageListener);

        binding.navigationButton.setOnClickListener(new DetailClickListener(0, this));
        binding.helpImage.setOnClickListener(new DetailClickListener(1, this));
        binding.arrowImage.setOnClickListener(new DetailClickListener(2, this));
        binding.logoImage.setOnClickListener(new FavoriteClickListener(this));
        ViewUtils.setOnClickListeners(new View[]{binding.downloadButton}, new DownloadClickHandler(this));
        // The action button sets the wallpaper (102) directly, without going through
        // DownloadClickHandler.
        binding.actionButton.setOnClickListener(v -> downloadWallpaper(102));

        // The view's lifecycle owner stops these observers at onDestroyView, so a rebuilt view
        // does not collect duplicates. Observer kind 0 takes downloads and kind 1 takes local
        // videos.
        viewModel.getLoadingState().observe(getViewLifecycleOwner(), titleObserver);
        viewModel.getDownloadLiveData().observe(getViewLifecycleOwner(), new WallpaperDownloadObserver<>(0, this));
        viewModel.localVideoLiveData.observe(getViewLifecycleOwner(), new WallpaperDownloadObserver<>(1, this));
        viewModel.getSetWallpaperResult().observe(getViewLifecycleOwner(), new RefreshObserver<>(this));

        // Nothing to show loads related wallpapers. A single passed wallpaper becomes the hashtag
        // model and loads more like it, but only while the view model is not yet loaded.
        if (adapter.items.isEmpty()) {
            viewModel.loadRelatedWallpapers(true);
        } else if (items.size() == 1 && !viewModel.loaded) {
            viewModel.hashTagModel = items.get(0);
            viewModel.loadMoreWallpapers();
        }
        // Fades the background in from alpha 0 to 1 over 300 ms.
        ValueAnimator fadeIn = ValueAnimator.ofFloat(0f, 1f);
        fadeIn.addUpdateListener(new BackgroundAlphaListener(this));
        fadeIn.setDuration(300).start();
        // Posting waits for the pager's layout pass before handlePostedRun plays the video and
        // sets the title.
        binding.viewPager.post(new HolderRunnable(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // AdLoader keeps a single static listener, so this screen claims it while it is visible.
        AdLoader.rewardListener = host;
        if (getViewModelInitialized()) {
            // The previews' clock follows the time.
            WallpaperPagerAdapter adapter = getViewModel().adapter;
            adapter.refreshTime();
            // ACTION_TIME_TICK arrives once a minute and only reaches receivers registered at run
            // time. Every registration here must meet the unregister in onPause.
            requireContext().registerReceiver(adapter.getTimeReceiver(), new IntentFilter(Intent.ACTION_TIME_TICK));
            adapter.playVideo(true);
        }
    }

    @Override
    public void onPause() {
        // Cleared only when it is still ours, so a listener set by another screen stays in place.
        if (AdLoader.rewardListener == host) AdLoader.rewardListener = null;
        if (getViewModelInitialized()) {
            WallpaperPagerAdapter adapter = getViewModel().adapter;
            requireContext().unregisterReceiver(adapter.getTimeReceiver());
            // The player leaves its page and is marked not prepared, so the next playVideo
            // prepares it again.
            if (adapter.videoPlayer != null) adapter.videoPlayer.removeFromParent(false);
            adapter.setVideoPrepared(false);
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (getViewModelInitialized()) getBinding().viewPager.removeOnPageChangeListener(pageListener);
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is the action (100, 101 or 102), so a grant resumes the same action.
        if (ViewUtils.allGranted(grantResults)) {
            startDownload(requestCode);
        } else {
            showToastRes(R.string.msg_request_permission);
        }
    }

    /** Related wallpapers after the last page: of the one wallpaper shown, else by the best hashtags. */
    public void loadMore() {
        DetailViewModel viewModel = getViewModel();
        if (viewModel.hashTagModel != null) {
            viewModel.loadMoreWallpapers();
        } else {
            viewModel.loadRelatedWallpapers(false);
        }
    }

    public void startDownload(int action) {
        downloadWallpaper(action);
    }

    /** Downloads the current wallpaper for action 100 share, 101 download or 102 set. */
    public void downloadWallpaper(int action) {
        // A true result from ensureNetwork ends the call before anything is recorded.
        if (ensureNetwork()) return;
        // Records the page now, so that the reward later finds this wallpaper even if the user
        // pages on in the meantime.
        rewardPlacement = currentPosition;
        adPosition = currentPosition;
        getViewModel().handleAction(action, currentPosition);
    }

    public void hideDownloadProgress() {
        getViewModel().hideLoading();
    }

    /** The favorite mark, the reward mark and the bars of the current page. */
    public void updateActions() {
        if (!getViewModelInitialized()) return;
        PreviewFragmentBinding binding = getBinding();
        WallpaperModel item = getViewModel().adapter.getItemOrNull(currentPosition);
        // A position without a wallpaper hides the controls.
        ViewUtils.setGone(binding.rootLayout, item == null);
        if (item == null) return;
        binding.logoImage.setImageResource(item.isFavorite() ? R.drawable.ic_favorite : R.drawable.ic_favorite_empty);
        // The reward badge shows only while a reward is owed and this wallpaper has not yet had
        // its ad.
        ViewUtils.setGone(binding.badgeImage, !isRewardRequired(this) || item.getHasShownRewardAd());
    }

    /** Whether the current video plays with its sound. */
    public boolean isSoundEnabled() {
        WallpaperModel item = getViewModel().adapter.getItemOrNull(currentPosition);
        // The sound state is read from the item's icon resource.
        return item != null && item.getSoundIcon() == R.drawable.ic_sound;
    }

    /** Sets the wallpaper whose choice waited for the reward gate. */
    public void continueSetWallpaper() {
        SetWallpaperDialog.continuePending();
    }

    /** Sets the wallpaper of the page at position (a video becomes the live wallpaper). */
    public static void refresh(DetailFragment fragment, int position) {
        WallpaperModel item = fragment.getViewModel().adapter.getItemOrNull(position);
        if (item != null) {
            // Always targets the home screen, with false as the last flag.
            fragment.getViewModel().setWallpaper(item, WallpaperTarget.HOME, false);
        }
    }

    /** After a wallpaper was set: the page's marks and video again. */
    public static void refreshDetail(DetailFragment fragment) {
        fragment.updateActions();
        fragment.getViewModel().adapter.playVideo(true);
    }

    /** Once the pages are laid out: the title, the first setup and the current video. */
    public static void handlePostedRun(DetailFragment fragment) {
        if (!fragment.getViewModelInitialized()) return;
        WallpaperPagerAdapter adapter = fragment.getViewModel().adapter;
        // The title observer is given whether the adapter is empty.
        fragment.titleObserver.onChanged(Boolean.valueOf(adapter.items.isEmpty()));
        adapter.playVideo(true);
    }

    /** A wallpaper from the device's storage: no download, it is used as it is. */
    public static void playLocal(DetailFragment fragment, int action, WallpaperModel model) {
        fragment.getViewModel().handleAction(action, fragment.currentPosition);
    }

    /** The favorite mark follows a saved change. */
    public static void onFavoriteUpdated(DetailFragment fragment, WallpaperModel model, boolean saved) {
        fragment.updateActions();
    }

    /** A rewarded ad is owed when the downloads reached the config's count. */
    public static boolean isRewardRequired(DetailFragment fragment) {
        int count = RemoteConfig.getConfig().getRewardedAdCount();
        // A count of 0 or less turns the rewarded ad off. With a count of 3, downloadCount 0 to 2
        // gives false and 3 or more gives true.
        return count > 0 && downloadCount >= count;
    }

    /**
     * A downloaded (or local) video: 102 and 3 set it as the live wallpaper after the sound choice
     * of a video that has sound; 101 only downloads.
     */
    public static void handleDownloadedWallpaper(DetailFragment fragment, int action, WallpaperModel model) {
        // Math.abs makes -101 stop here as well; a wallpaper that is not a video also stops here.
        if (Math.abs(action) == 101 || !model.isVideo()) return;
        int position = fragment.currentPosition;
        if (model.isContainSound() || model.isFromLocalStorage()) {
            SetSoundDialog dialog = new SetSoundDialog();
            // The position is captured now, so the sound choice applies to the page shown when the
            // download ended, even if the pager has moved since.
            dialog.onResult = new ConditionalRefreshCallback(fragment, position);
            dialog.show(fragment.getChildFragmentManager(), SetSoundDialog.class.getName());
        } else {
            // A silent remote video skips the dialog, and the sound flag is turned off before the
            // wallpaper is set.
            SetSoundDialog.soundEnabled = false;
            refresh(fragment, position);
        }
    }
}
