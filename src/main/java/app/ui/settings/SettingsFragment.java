/*
 * Settings screen that links its buttons and notification switch to actions on stored preferences.
 * onViewReady attaches the listeners. Policy, email and rate go through SettingsClickListener.
 * Reset asks for confirmation, then stops the live wallpaper service and clears the system
 * wallpaper. The switch stores the notify flag and asks MainActivity's view model to reschedule
 * notifications. onViewDisplayed sets the switch from storage, and a fully granted request 104
 * opens the local wallpaper list.
 */
package app.ui.settings;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.ixbevia.video.wallpapers.App;
import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.services.wallpaper.LiveWallpaper;
import com.ixbevia.video.wallpapers.ui.main.MainActivity;
import com.ixbevia.video.wallpapers.ui.main.MainViewModel;

import analytics.AnalyticsTracker;
import app.prefs.SettingsStore;
import app.databinding.SettingsBinding;
import app.ui.base.BaseBindingActivity;
import app.dialog.ConfirmDialog;
import app.list.rx.ListWallpaperFragment;
import app.list.rx.ScreenType;

import java.io.IOException;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.work.WorkManager;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import viewmodel.PremiumViewModel;

import androidx.appcompat.widget.SwitchCompat;
import app.util.ViewUtils;

public final class SettingsFragment extends BaseFragment<SettingsBinding, PremiumViewModel> {
    /**
     * Filled by injection in BaseFragment.injectContext. Every read below throws
     * UninitializedPropertyAccessException if injection has not run yet.
     */
    public SettingsStore localStorage;
    public final int layoutId = R.layout.fragment_settings;

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void onViewReady(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        delayMillis = 300L;

        getBinding().policyButton.setOnClickListener(
                new SettingsClickListener(0, this)
        );

        getBinding().resetWallpaperButton.setOnClickListener(
                new View.OnClickListener() {
                    // Passed to ConfirmDialog as a Kotlin Function0, so it extends Lambda and
                    // returns Unit.
                    final class ResetWallpaperAction extends Lambda<Unit> implements Function0<Unit> {
                        ResetWallpaperAction() {
                            // The 0 is the lambda's arity, which matches Function0.
                            super(0);
                        }

                        @Override
                        public Unit invoke() {
                            // This is the Hilt wrapper, which is null before the first attach. In
                            // that case the service is not stopped, but the wallpaper is still
                            // cleared.
                            Context context = SettingsFragment.this.contextWrapper;
                            if (context != null) {
                                context.stopService(
                                        new Intent(App.getInstance(), LiveWallpaper.class)
                                );
                            }

                            // Only a clear that returns without an IOException sets cleared. The
                            // stored settings and the changer task are touched only in that case.
                            boolean cleared = false;
                            try {
                                WallpaperManager.getInstance(App.getInstance()).clear();
                                cleared = true;
                            } catch (IOException e) {
                                // Clearing failed; settings stay unchanged.
                            }
                            if (cleared) {
                                SettingsFragment fragment = SettingsFragment.this;
                                SettingsStore localStorage = fragment.localStorage;
                                if (localStorage == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("localStorage");
                                    // Not reached, because the call above always throws.
                                    throw null;
                                }
                                // The stored index goes back to 0 and auto change is turned off
                                // before the changer work is cancelled.
                                localStorage.setCurrentPlaylistIndex(0);

                                localStorage = fragment.localStorage;
                                if (localStorage == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("localStorage");
                                    throw null;
                                }
                                localStorage.setKeyOnAutoChange(false);

                                // The unique work name must match the one WallpaperResultConsumer
                                // cancels, or this call stops nothing.
                                WorkManager.getInstance(App.getInstance()).cancelUniqueWork("WallpaperChangerTask");
                                SettingsFragment.this.showToastRes(R.string.reset_wallpaper_success);
                            }
                            return Unit.INSTANCE;
                        }
                    }

                    @Override
                    public final void onClick(View view) {
                        ConfirmDialog.Companion.show(
                                ConfirmDialog.companion,
                                SettingsFragment.this.getParentFragmentManager(),
                                SettingsFragment.this.getString(R.string.msg_confirm_reset_wallpaper),
                                null,
                                false,
                                null,
                                null,
                                false,
                                null,
                                new ResetWallpaperAction(), 252
                        );
                        // Logged as soon as the dialog is shown, before the user confirms or
                        // cancels.
                        AnalyticsTracker.Companion.logEvent(AnalyticsTracker.companion, AnalyticsTracker.EventType.ResetWallpaper, null, null, 0L, 14);
                    }
                }
        );
        // A long press on reset opens the playlist, where the auto change is turned on.
        getBinding().resetWallpaperButton.setOnLongClickListener(v -> { ViewUtils.push(this, new com.ixbevia.video.wallpapers.ui.playlist.PlaylistFragment(), null, null, false, 0, false, 62); return true; });

        getBinding().emailButton.setOnClickListener(
                new SettingsClickListener(1, this)
        );

        getBinding().notificationSwitch.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        SettingsStore localStorage = SettingsFragment.this.localStorage;
                        if (localStorage == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("localStorage");
                            throw null;
                        }
                        // The flag is saved first. Rescheduling follows only when the host is a
                        // MainActivity, and any other host just keeps the saved value.
                        localStorage.setOnNotify(isChecked);

                        FragmentActivity host = SettingsFragment.this.getActivity();
                        // A host that is not a MainActivity becomes null here, so the view model
                        // call below is skipped.
                        BaseBindingActivity bindingActivity =
                                (MainActivity) (host instanceof MainActivity ?
                                        host : null);
                        if (bindingActivity != null) {
                            ((MainViewModel) bindingActivity.getViewModel()).scheduleNotifications();
                        }
                    }
                }
        );

        // Index 2 opens the rating dialog in the parent fragment manager.
        getBinding().rateButton.setOnClickListener(
                new SettingsClickListener(2, this)
        );
    }

    @Override
    public void onViewDisplayed() {
        SwitchCompat notificationSwitch = getBinding().notificationSwitch;
        Intrinsics.checkNotNullExpressionValue(notificationSwitch, "dataBinding.notificationSwitch");
        SettingsStore localStorage = this.localStorage;
        if (localStorage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("localStorage");
            throw null;
        }
        // setChecked fires any listener already attached when the value changes. If onViewReady
        // attached it first, this writes the same flag back and reschedules notifications.
        notificationSwitch.setChecked(localStorage.isOnNotify());
        // Logged each time this callback runs, so repeated displays log repeated events.
        AnalyticsTracker.Companion.logEvent(AnalyticsTracker.companion, AnalyticsTracker.EventType.OpenMenuSettings, null, null, 0L, 14);
    }

    public void clearViewCache() {
    }

    public void destroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroyView() {
        destroyView();
    }

    public void handlePermissionsResult(
            int requestCode, String[] permissions, int[] grantResults
    ) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");

        // Only request code 104 is handled, and only when every permission was granted. A denial
        // or any other code does nothing.
        switch (requestCode) {
            case 104:
                if (ViewUtils.allGranted(grantResults)) {
                    ScreenType screenType = ScreenType.LOCAL;
                    Intrinsics.checkNotNullParameter(screenType, "screenType");
                    Fragment fragment = new ListWallpaperFragment();
                    // Key "1" holds the screen type and key "2" is present with no value.
                    // ListWallpaperFragment must read the same keys.
                    fragment.setArguments(BundleKt.bundleOf(
                            new Pair<>("1", screenType),
                            new Pair<>("2", null)));
                    ViewUtils.push(this, fragment, null, null, false, 0, true, 30);
                    return;
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Delegates so that the permission handling sits in handlePermissionsResult.
        handlePermissionsResult(requestCode, permissions, grantResults);
    }
}
