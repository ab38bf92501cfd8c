package viewmodel;

import dialog.ProgressDialogFragment;

import n.y.c.j;

import t.r.d0;
import t.r.u_2;

import w.a.v.b;

public class PremiumViewModel extends d0 {
    public final b disposables = new b();
    public final u_2<ProgressDialogFragment.DialogConfig> premiumState = new u_2<>();

    public final u_2<Object> messageState = new u_2<>();
    public final long ONE_DAY_MILLIS = 86400000L;
    public boolean isPremium;

    /**
     * Default-argument bridge. Bit 1 of mask forces cancelable to false and bit 2 forces
     * dismissOnBack to false, so mask 3 ignores both passed values. marker is unused.
     */
    public static void showPremium$default(PremiumViewModel viewModel, boolean cancelable, boolean dismissOnBack, int mask, Object marker) {
        if ((mask & 1) != 0) {
            cancelable = false;
        }
        if ((mask & 2) != 0) {
            dismissOnBack = false;
        }
        viewModel.isPremium = true;
        // showLoader is always true here.
        viewModel.premiumState.j(new ProgressDialogFragment.DialogConfig(true, cancelable, dismissOnBack));
    }

    @Override
    public void b() {
        this.disposables.e();
    }

    public void resetPremium() {
        this.isPremium = false;
        // Posts an all-false config, which turns the loader off.
        this.premiumState.j(new ProgressDialogFragment.DialogConfig(false, false, false));
    }

    public final void postMessage(Object obj) {
        j.e(obj, "any");
        this.messageState.j(obj);
    }
}
