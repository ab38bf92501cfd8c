/*
 * Handles the answer to a dialog that offers a rewarded ad. A true answer logs the watched event
 * and shows a rewarded ad on the host fragment's activity; a false answer logs only the skip
 * event.
 */
package app.details.actions;

import androidx.fragment.app.FragmentActivity;

import app.ads.loader.AdLoader;
import analytics.AnalyticsTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RewardAdDialogCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final DetailHost host;

    public RewardAdDialogCallback(DetailHost detailHost) {
        super(1);
        this.host = detailHost;
    }

    @Override
    public Unit invoke(Boolean it) {
        if (it) {
            AnalyticsTracker.Companion.logEvent$default(AnalyticsTracker.companion, AnalyticsTracker.EventType.WatchedRewardAdOnDialogExplain, null, null, 0L, 14);
            // requireActivity throws IllegalStateException if the host fragment is no longer
            // attached, so this must run while it is attached.
            FragmentActivity activity = this.host.this$0.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            // The host's ad position is passed in its decimal string form.
            AdLoader.INSTANCE.showRewardedAd(activity, String.valueOf(this.host.this$0.adPosition));
        } else {
            AnalyticsTracker.Companion.logEvent$default(AnalyticsTracker.companion, AnalyticsTracker.EventType.SkipWatchingRewardAdOnDialogExplain, null, null, 0L, 14);
        }
        return Unit.INSTANCE;
    }
}
