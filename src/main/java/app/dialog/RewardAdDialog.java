package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import analytics.AnalyticsTracker;

import app.databinding.ViewIds;

import com.ixbevia.video.wallpapers.R;
import com.google.android.material.button.MaterialButton;

import java.util.Arrays;

import n.r;
import n.y.c.j;

import t.z.t_2;

/**
 * Bottom dialog to watch a reward ad or skip it. onResult gets TRUE for watch and FALSE for skip.
 */
public final class RewardAdDialog extends e.g.b.e.r.d {

    public static final class ClickHandler extends n.y.c.k implements n.y.b.l<View, r> {
        public final int index;
        public final Object owner;

        public ClickHandler(int index, Object owner) {
            super(1);
            this.index = index;
            this.owner = owner;
        }

        @Override
        public final r f(View it) {
            // Index 0 is the watch button and 1 the skip button; any other index throws. In both,
            // onResult runs before the event is logged and D0 is called.
            int i = this.index;
            if (i != 0) {
                if (i != 1) {
                    throw null;
                }
                j.e(it, "it");
                n.y.b.l onResult = ((RewardAdDialog) this.owner).onResult;
                if (onResult != null) {
                    onResult.f(Boolean.FALSE);
                }
                AnalyticsTracker.Companion.logCustomEvent$default(AnalyticsTracker.companion, AnalyticsTracker.EventType.SkipWatchingRewardAd, null, null, 0L, 14);
                ((RewardAdDialog) this.owner).D0();
                return r.a;
            }
            j.e(it, "it");
            n.y.b.l onResult = ((RewardAdDialog) this.owner).onResult;
            if (onResult != null) {
                onResult.f(Boolean.TRUE);
            }
            // Logged on the click itself, right after onResult returns.
            AnalyticsTracker.Companion.logCustomEvent$default(AnalyticsTracker.companion, AnalyticsTracker.EventType.WatchedRewardAd, null, null, 0L, 14);
            ((RewardAdDialog) this.owner).D0();
            return r.a;
        }
    }

    public n.y.b.l<? super Boolean, r> onResult;

    @Override
    public void T() {
        super.T();
    }

    @Override
    public View R(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        j.e(layoutInflater, "inflater");
        // With attachToRoot false, the parent only supplies layout params. The unattached view is
        // returned.
        return layoutInflater.inflate(R.layout.reward_ad_bottom_dialog, viewGroup, false);
    }

    @Override
    public void i0(View view, Bundle bundle) {
        j.e(view, "view");
        TextView textView = (TextView) view.findViewById(ViewIds.tvGuide);
        j.d(textView, "view.tvGuide");
        String string = z(R.string.watch_reward_ad_guideline);
        j.d(string, "getString(R.string.watch_reward_ad_guideline)");
        // The guideline text takes one argument. String.format throws
        // MissingFormatArgumentException if the text asks for more.
        String format = String.format(string, Arrays.copyOf(new Object[]{p0().getString(R.string.wallpaper)}, 1));
        j.d(format, "java.lang.String.format(format, *args)");
        textView.setText(format);
        View[] viewArr = {(MaterialButton) view.findViewById(ViewIds.btnWatchRewardAd)};
        t_2.o0(viewArr, new ClickHandler(0, this));
        View[] viewArr2 = {(MaterialButton) view.findViewById(ViewIds.btnSkipWatchReward)};
        t_2.o0(viewArr2, new ClickHandler(1, this));
    }
}
