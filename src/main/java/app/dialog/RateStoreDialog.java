/*
 * Asks for a store rating. The message is two string resources passed through UrlJoiner with a
 * "\n\n" separator. The rating button logs an analytics event, opens the store page for the app's
 * own package name and then dismisses. The close button only dismisses. A short toast appears each
 * time the dialog view is created. onStart sets the width to 80 percent of the screen, with the
 * height wrapping the content.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import analytics.AnalyticsTracker;

import app.common.AppContext;
import app.databinding.ViewIds;
import app.store.StoreLauncher;

import com.ixbevia.video.wallpapers.R;
import com.google.android.material.button.MaterialButton;

import dialog.BaseDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import util.text.UrlJoiner;

public final class RateStoreDialog extends BaseDialogFragment {

    /**
     * index selects the button (0 rating, 1 close), and owner is cast to RateStoreDialog on each
     * click.
     */
    public static final class ClickListener implements View.OnClickListener {
        public final int index;
        public final Object owner;

        public ClickListener(int index, Object owner) {
            this.index = index;
            this.owner = owner;
        }

        @Override
        public final void onClick(View view) {
            // Index 0 is the rating button and 1 the close button. Both finish with dismiss(),
            // and any other index throws.
            int i = this.index;
            if (i != 0) {
                if (i != 1) {
                    throw null;
                }
                ((RateStoreDialog) this.owner).dismiss();
                return;
            }
            // The event is logged before the store opens, so it is recorded even if opening the
            // store fails afterwards.
            AnalyticsTracker.Companion.logCustomEvent$default(AnalyticsTracker.companion, AnalyticsTracker.EventType.JumpToRateStore, null, "goto google play store", 5L, 2);
            Context context = ((RateStoreDialog) this.owner).requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // The package name comes from the dialog's own context, so the store page opened is
            // this app's.
            StoreLauncher.openStore(context.getPackageName());
            ((RateStoreDialog) this.owner).dismiss();
        }
    }

    /**
     * Defaults to true, so a touch outside the dialog closes it.
     */
    public boolean cancellable = true;
    public int layoutId = R.layout.dialog_rating_on_store;
    public float rateDimAmount = 0.7f;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return this.cancellable;
    }

    @Override
    public float getDimAmount() {
        return this.rateDimAmount;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void onDialogResume() {
    }

    @Override
    public void onDialogViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView textView = (TextView) view.findViewById(ViewIds.textView);
        Intrinsics.checkNotNullExpressionValue(textView, "view.textView");
        String withSeparator = UrlJoiner.withSeparator(getString(R.string.dialog_rate_play_store_msg), "\n\n");
        textView.setText(UrlJoiner.newBuilder(withSeparator).append(getString(R.string.dialog_rate_play_store_msg_2)).toString());
        ((MaterialButton) view.findViewById(ViewIds.ratingButton)).setOnClickListener(new ClickListener(0, this));
        ((MaterialButton) view.findViewById(ViewIds.closeButton)).setOnClickListener(new ClickListener(1, this));
        // Toast duration 0 is Toast.LENGTH_SHORT. The toast appears on every view creation, before
        // any button is pressed.
        Toast.makeText(requireActivity(), R.string.thanks_for_use, 0).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The multiply comes before the integer divide, so little precision is lost. Example:
        // width 1080 gives 1080 * 80 = 86400, and 86400 / 100 = 864 px.
        setDialogSize((AppContext.getScreenWidth() * 80) / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
