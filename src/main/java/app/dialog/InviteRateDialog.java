package app.dialog;

import android.view.View;
import android.widget.TextView;

import app.common.AppContext;
import app.databinding.ViewIds;

import com.ixbevia.video.wallpapers.R;

import dialog.BaseDialogFragment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import app.util.ViewUtils;

/**
 * Like/dislike prompt. The like button opens FeedbackDialog before closing; the dislike button
 * only calls dismiss().
 */
public final class InviteRateDialog extends BaseDialogFragment {

    public static final class ClickListener implements View.OnClickListener {
        public final int index;
        public final Object owner;

        public ClickListener(int index, Object owner) {
            this.index = index;
            this.owner = owner;
        }

        @Override
        public final void onClick(View view) {
            // Index 0 is the like button and 1 the dislike button. Both end with dismiss(),
            // and any other index throws.
            int i = this.index;
            if (i != 0) {
                if (i != 1) {
                    throw null;
                }
                ((InviteRateDialog) this.owner).dismiss();
                return;
            }
            // The feedback dialog is attached through the activity's manager from requireActivity(), not this
            // dialog's. It is shown before dismiss() runs on this one.
            BaseDialogFragment feedbackDialog = new FeedbackDialog();
            FragmentActivity activity = ((InviteRateDialog) this.owner).requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().supportFragmentManager");
            feedbackDialog.show(fragmentManager, FeedbackDialog.class.getName());
            ((InviteRateDialog) this.owner).dismiss();
        }
    }

    public boolean cancellable = true;
    public float inviteDimAmount = 0.7f;
    public int layoutId = R.layout.dialog_invite_rate_app;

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
        return this.inviteDimAmount;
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
        // The app name is wrapped in <b>, and newlines become <br/>, so the whole title is markup
        // passed to ViewUtils.fromHtml.
        StringBuilder sb = new StringBuilder();
        sb.append("<b>");
        sb.append(getResources().getString(R.string.app_name));
        sb.append("</b>");
        String sb2 = sb.toString();
        String string2 = getResources().getString(R.string.dialog_invite_rate_title, sb2);
        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.st\u2026vite_rate_title, appName)");
        String v = string2.replace("\n", "<br/>");
        TextView textView = (TextView) view.findViewById(ViewIds.txtInviteMsg);
        Intrinsics.checkNotNullExpressionValue(textView, "view.txtInviteMsg");
        textView.setText(ViewUtils.fromHtml(v));
        ((TextView) view.findViewById(ViewIds.btnLikeInvite)).setOnClickListener(new ClickListener(0, this));
        ((TextView) view.findViewById(ViewIds.btnDislikeInvite)).setOnClickListener(new ClickListener(1, this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes are fractions of the screen, truncated by the int cast. Example: 1080 x 1920 gives
        // 864 x 1209 (1209.6 truncated).
        setDialogSize((int) (((double) AppContext.getDisplayMetrics().widthPixels) * 0.8d), (int) (((double) AppContext.getDisplayMetrics().heightPixels) * 0.63d));
    }
}
