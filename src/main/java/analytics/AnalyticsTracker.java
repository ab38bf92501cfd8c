/*
 * Sends app events and screen views to Firebase Analytics through one lazily created
 * FirebaseAnalytics handle held in a static field. Every logging path first calls initAnalytics,
 * which fetches that handle once and stamps the shared tracker's groupId, so group_id goes out
 * with each event. The logEvent and logCustomEvent overloads all funnel into logCustomEvent and
 * use a bit mask to fill in defaults: a null item id and name, and a value of 1. Failures inside
 * the send are caught and only logged as warnings, but a null event name or type still throws
 * before that.
 */
package analytics;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.core.os.BundleKt;

import com.ixbevia.video.wallpapers.App;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.model.PageInfo;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTracker {
    /**
     * Both companion and Companion point to this same object, so calls through either name share
     * one state.
     */
    public static final Companion companion = new Companion(null);
    public static final Companion Companion = companion;
    /**
     * Single tracker whose groupId is set by initAnalytics and read into every event bundle.
     */
    public static final AnalyticsTracker instance = new AnalyticsTracker();

    /**
     * Null until the first initAnalytics call; after that it is reused and never replaced.
     */
    public static FirebaseAnalytics firebaseAnalytics;

    /**
     * The event name sent to Firebase is each constant's name() exactly as spelled.
     */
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
        public Companion(DefaultConstructorMarker marker) {
        }

        public static void initAnalytics() {
            // Returning early keeps the handle and groupId from being reset by later calls, which
            // come with every event and screen log.
            if (firebaseAnalytics != null) return;
            firebaseAnalytics = FirebaseAnalytics.getInstance(App.getContext());
            instance.groupId = PageInfo.DEFAULT.title;
        }

        /**
         * Bit 2 drops itemId, bit 4 drops itemName and bit 8 replaces value with 1, whatever the
         * caller passed; bits combine, so mask 10 clears the id and sets the value to 1 but keeps
         * the name.
         */
        public static void logEvent$default(Companion companion,
                                            EventType type, String itemId, String itemName, long value,
                                            int mask) {
            if ((mask & 2) != 0) itemId = null;
            if ((mask & 4) != 0) itemName = null;
            if ((mask & 8) != 0) value = 1L;
            // The check runs after the defaults are applied and outside logCustomEvent's try, so a
            // null type reaches the caller as an exception.
            Intrinsics.checkNotNullParameter(type, "type");
            companion.logCustomEvent(type.name(), itemId, itemName, value);
        }

        /**
         * The bundle always carries four keys, and a null id or name is stored as a null value
         * rather than left out.
         */
        public final void logCustomEvent(String eventName, String itemId, String itemName, long value) {
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            try {
                // Runs on every event but costs little after the first, because initAnalytics
                // returns at once when the handle exists.
                initAnalytics();
                // Built after the init, which sets groupId.
                Bundle bundle = BundleKt.bundleOf(new Pair("item_id", itemId), new Pair("item_name", itemName),
                        new Pair("value", value), new Pair("group_id", instance.groupId));
                FirebaseAnalytics firebaseAnalytics = AnalyticsTracker.firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                }
            } catch (Exception e) {
                // The event is lost, and this warning is the only trace of it.
                Log.w("AnalyticsTracker", "event dropped", e);
            }
        }

        /**
         * A null activity is allowed and only skips the report; init still runs.
         */
        public static void trackScreen(Activity activity, String screenName) {
            Intrinsics.checkNotNullParameter(screenName, "screenName");
            try {
                initAnalytics();
                if (activity != null) {
                    FirebaseAnalytics firebaseAnalytics = AnalyticsTracker.firebaseAnalytics;
                    if (firebaseAnalytics != null) {
                        // The class label is built from the activity's simple class name, so an
                        // activity class named Home gives "From Activity Home".
                        firebaseAnalytics.setCurrentScreen(activity, screenName, "From Activity " + activity.getClass().getSimpleName());
                    }
                }
            } catch (Exception e) {
                Log.w("AnalyticsTracker", "screen dropped", e);
            }
        }

        /**
         * Alias of trackScreen; logScreenView below does the same.
         */
        public final void logScreen(Activity activity, String screenName) {
            trackScreen(activity, screenName);
        }

        public final void logScreenView(Activity activity, String screenName) {
            trackScreen(activity, screenName);
        }

        // Item id and name are always sent empty through this overload.
        public static void logCustomEvent$default(Companion companion,
                                                  String eventName, String itemId, String itemName, long value,
                                                  int mask) {
            // Only bit 8 is read: mask 8 sends a value of 1, and any mask without it sends the
            // given value.
            companion.logCustomEvent(eventName, null, null, (mask & 8) != 0 ? 1L : value);
        }

        // The mask bits default the arguments as in logEvent$default.
        public static void logCustomEvent$default(Companion companion,
                                                  EventType type, String itemId, String itemName, long value,
                                                  int mask) {
            logEvent$default(companion, type, itemId, itemName, value, mask);
        }

        /**
         * Same as logEvent$default, with the mask still deciding which arguments are overridden.
         */
        public static void logEvent(Companion companion, EventType type, String itemId, String itemName, long value, int mask) {
            logEvent$default(companion, type, itemId, itemName, value, mask);
        }
    }

    /** Logs the event with its item id and name and a value of 1. */
    public static void logEvent(EventType type, String itemId, String itemName) {
        Companion.logEvent$default(companion, type, itemId, itemName, 0L, 8);
    }

    /**
     * Mask 14 is 2+4+8, so the event goes out with a null id and name and a value of 1.
     */
    public static void logEvent(EventType type) {
        Companion.logEvent$default(companion, type, null, null, 0L, 14);
    }

    /** Logs a timed event: its value is the duration in milliseconds. */
    public static void logDuration(String eventName, String itemId, String itemName, long durationMillis) {
        // No mask is applied, so the duration is sent unchanged, including 0.
        companion.logCustomEvent(eventName, itemId, itemName, durationMillis);
    }

    /**
     * Sent as group_id; holds its initial value until initAnalytics copies in
     * PageInfo.DEFAULT.title.
     */
    public String groupId = "";

    public AnalyticsTracker() {
    }
}
