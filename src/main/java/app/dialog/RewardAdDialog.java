/*
 * Shows a bottom sheet offering to watch a reward ad or skip it. onCreateView inflates the sheet
 * layout, and onViewCreated fills the guide text from a format string with the localized wallpaper
 * word. It then wires both buttons through ViewUtils.setOnClickListeners with ClickHandler
 * instances. A click reports TRUE for watch or FALSE for skip through onResult, logs the matching
 * analytics event and dismisses. The caller must set onResult before a click for the choice to
 * reach it.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import analytics.AnalyticsTracker;

import app.databinding.ViewIds;

import com.ixbevia.video.wallpapers.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.ViewUtils;

public final class RewardAdDialog extends BottomSheetDialogFragment {

    /**
     * Implemented as a one-argument function because ViewUtils.setOnClickListeners takes a
     * Function1. super(1) declares that arity.
     */
    public static final class ClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
        public final int index;
        public final Object owner;

        public ClickHandler(int index, Object owner) {
            super(1);
            this.index = index;
            this.owner = owner;
        }

        @Override
        public final Unit invoke(View it) {
            // Index 0 is the watch button and 1 the skip button; any other index throws. In both,
            // onResult runs before the event is logged and dismiss() is called.
            int i = this.index;
            if (i != 0) {
                if (i != 1) {
                    throw null;
                }
                // Throws if the clicked view arrives as null, before onResult is touched.
                Intrinsics.checkNotNullParameter(it, "it");
                Function1 onResult = ((RewardAdDialog) this.owner).onResult;
                if (onResult != null) {
                    onResult.invoke(Boolean.FALSE);
                }
                AnalyticsTracker.Companion.logCustomEvent$default(AnalyticsTracker.companion, AnalyticsTracker.EventType.SkipWatchingRewardAd, null, null, 0L, 14);
                ((RewardAdDialog) this.owner).dismiss();
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(it, "it");
            Function1 onResult = ((RewardAdDialog) this.owner).onResult;
            if (onResult != null) {
                onResult.invoke(Boolean.TRUE);
            }
            AnalyticsTracker.Companion.logCustomEvent$default(AnalyticsTracker.companion, AnalyticsTracker.EventType.WatchedRewardAd, null, null, 0L, 14);
            ((RewardAdDialog) this.owner).dismiss();
            return Unit.INSTANCE;
        }
    }

    /**
     * Null by default. If it is never set, both buttons still log their events and dismiss, but no
     * choice reaches the caller.
     */
    public Function1<? super Boolean, Unit> onResult;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        return layoutInflater.inflate(R.layout.reward_ad_bottom_dialog, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView textView = (TextView) view.findViewById(ViewIds.tvGuide);
        Intrinsics.checkNotNullExpressionValue(textView, "view.tvGuide");
        String string = getString(R.string.watch_reward_ad_guideline);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.watch_reward_ad_guideline)");
        // The one-element array fills the first format argument of the guideline string with the
        // localized wallpaper word.
        String format = String.format(string, Arrays.copyOf(new Object[]{requireContext().getString(R.string.wallpaper)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        textView.setText(format);
        // Each array holds a single button, so each ClickHandler serves exactly one view.
        View[] viewArr = {(MaterialButton) view.findViewById(ViewIds.btnWatchRewardAd)};
        ViewUtils.setOnClickListeners(viewArr, new ClickHandler(0, this));
        View[] viewArr2 = {(MaterialButton) view.findViewById(ViewIds.btnSkipWatchReward)};
        ViewUtils.setOnClickListeners(viewArr2, new ClickHandler(1, this));
    }
}
