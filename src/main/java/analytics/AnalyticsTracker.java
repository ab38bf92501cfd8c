package analytics;

import android.app.Activity;
import android.os.Bundle;

import com.ixbevia.video.wallpapers.App;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.model.PageInfo;
import n.y.c.f;
import n.y.c.j;

/**
 * Analytics goes through the static Companion. The single instance only carries groupId, which
 * every event sends.
 */
public final class AnalyticsTracker {
    public static final Companion companion = new Companion(null);
    public static final AnalyticsTracker instance = new AnalyticsTracker();

    /**
     * Stays null until initAnalytics runs. Every sender calls initAnalytics first and then checks
     * for null again.
     */
    public static FirebaseAnalytics firebaseAnalytics;

    public enum EventType {
        OpenMenuSettings,
        Policy,
        ResetWallpaper,
        ShowDialogInviteRateStore,
        ShowDialogFeedback,
        JumpToRateStore,
        LoadedConfigFailed,
        EmptyDataInDetailScreen,
        OpenFromNotifyHashTagsFail,
        DeniedPermission,
        SetWallpaper,
        DownloadWallpaper,
        ShareWallpaper,
        WallDownWaitTime,
        TurnOnPlayList,
        SendEmail,
        OpenFromNotifyHashTags,
        OpenFromNotifyHashTagsFailed,
        OpenFromNotifyWeekend,
        GPlayMore,

        FavoriteWallpaper,

        TopTrendSearch,
        ClickedInterstitialAd,
        TopDownload,
        CoupleWallpapers,

        SkipWatchingRewardAd,
        WatchedRewardAd,
        WatchedRewardAdOnDialogExplain,
        SkipWatchingRewardAdOnDialogExplain
    }

    public static final class Companion {
        public Companion(f marker) {
        }

        public final void initAnalytics() {
            // Only the first call creates the client and sets groupId. Later calls change nothing.
            if (firebaseAnalytics != null) return;
            firebaseAnalytics = FirebaseAnalytics.getInstance(App.getContext());
            instance.groupId = PageInfo.DEFAULT.title;
        }

        /**
         * Mask bits replace arguments with defaults. For example, mask 14 sends only the type,
         * with a null id and name and a value of 1. Bit 1 is not read.
         */
        public static void logEvent$default(Companion companion,
                                            EventType type, String itemId, String itemName, long value,
                                            int mask) {
            if ((mask & 2) != 0) itemId = null;
            if ((mask & 4) != 0) itemName = null;
            if ((mask & 8) != 0) value = 1L;
            j.e(type, "type");
            companion.logCustomEvent(type.name(), itemId, itemName, value);
        }

        public final void logCustomEvent(String eventName, String itemId, String itemName, long value) {
            j.e(eventName, "eventName");
            // The bundle reads groupId before initAnalytics runs, so an event sent before any init
            // carries groupId's initial value.
            Bundle bundle = s.a.b.a.a.e(new n.j[]{
                new n.j<>("item_id", itemId),
                new n.j<>("item_name", itemName),
                new n.j<>("value", value),
                new n.j<>("group_id", instance.groupId)});
            // Failures in init or in sending are caught here, so logging never throws to the
            // caller. The event is then dropped.
            try {
                initAnalytics();
                FirebaseAnalytics firebaseAnalytics = AnalyticsTracker.firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.a.e(null, eventName, bundle, false, true, null);
                }
            } catch (Exception e) {
                j.e(new Object[]{e}, "objects");
            }
        }

        /**
         * A null activity sends nothing, but init still runs.
         */
        public final void trackScreen(Activity activity, String screenName) {
            j.e(screenName, "screenName");
            try {
                initAnalytics();
                if (activity != null) {
                    FirebaseAnalytics firebaseAnalytics = AnalyticsTracker.firebaseAnalytics;
                    if (firebaseAnalytics != null) {
                        // For an activity class named Home, the screen class sent is "From
                        // Activity Home".
                        firebaseAnalytics.setCurrentScreen(activity, "From Activity " + activity.getClass().getSimpleName(), screenName);
                    }
                }
            } catch (Exception e) {
                j.e(new Object[]{e}, "objects");
            }
        }

        // Item id and name are always sent empty through this overload.
        public static void logCustomEvent$default(Companion companion,
                                                  String eventName, String itemId, String itemName, long value,
                                                  int mask) {
            // Only bit 8 is read, and it replaces value with 1.
            companion.logCustomEvent(eventName, null, null, (mask & 8) != 0 ? 1L : value);
        }
    }

    /**
     * Set to the default page title on the first initAnalytics.
     */
    public String groupId = "";

    public AnalyticsTracker() {
    }
}
