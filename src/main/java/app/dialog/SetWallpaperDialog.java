/*
 * Asks whether the wallpaper goes to the home screen, the lock screen or both. Companion.show
 * allows one dialog at a time by tracking the static instance until onDismiss. Without a reward
 * gate, a choice goes straight to setWallpaperFunction. With a gate, choose parks the function and
 * the option in static fields and runs the gate; continuePending later invokes them once.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.ixbevia.video.wallpapers.R;

import dialog.BaseDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Where to set the wallpaper: 1 home screen, 2 lock screen, 3 both. The choice goes to
 * setWallpaperFunction; with a rewardAdFunction the choice waits for it instead, until
 * continuePending hands it on (after the reward ad, or at once when none is needed).
 */
public final class SetWallpaperDialog extends BaseDialogFragment {
    public static final int HOME = 1;
    public static final int LOCK = 2;
    public static final int BOTH = 3;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /** Shows one dialog at a time; set bits 1 and 2 of mask drop the title and the reward gate. */
        public static void show(Companion companion, FragmentManager fragmentManager, String title, Function0<Unit> rewardAdFunction,
                Function1<? super Integer, Unit> setWallpaperFunction, int mask) {
            // Bit value 2 drops the title and 4 drops the gate; a mask of 6 drops both, and 0
            // keeps both.
            if ((mask & 2) != 0) title = null;
            if ((mask & 4) != 0) rewardAdFunction = null;
            synchronized (SetWallpaperDialog.class) {
                // While a dialog is shown, another call is dropped along with its arguments.
                if (instance != null) return;
                SetWallpaperDialog dialog = new SetWallpaperDialog();
                instance = dialog;
                dialog.title = title;
                dialog.rewardAdFunction = rewardAdFunction;
                dialog.setWallpaperFunction = setWallpaperFunction;
                dialog.show(fragmentManager, "SetWallpaperDialog");
            }
        }
    }

    public static final Companion companion = new Companion(null);
    /** The dialog on screen, null once it is dismissed. */
    public static SetWallpaperDialog instance;
    /**
     * A single shared slot: a second gated choice before continuePending replaces the first one.
     */
    private static Function1<? super Integer, Unit> pendingFunction;
    private static int pendingOption;

    public String title;
    public Function0<Unit> rewardAdFunction;
    public Function1<? super Integer, Unit> setWallpaperFunction;

    /** Hands a choice that waited for the reward gate on; false when none waits. */
    public static boolean continuePending() {
        Function1<? super Integer, Unit> function = pendingFunction;
        // Cleared before the call, so the choice can only be handed on once, even if the function
        // calls continuePending again.
        pendingFunction = null;
        if (function == null) return false;
        function.invoke(pendingOption);
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_wallpaper;
    }

    @Override
    public void onDialogViewCreated(View view) {
        TextView titleView = view.findViewById(R.id.setWallpaperTitle);
        // Without a title, the layout's own text stays.
        if (title != null) titleView.setText(title);
        view.findViewById(R.id.setHomeButton).setOnClickListener(v -> choose(HOME));
        view.findViewById(R.id.setLockButton).setOnClickListener(v -> choose(LOCK));
        view.findViewById(R.id.setBothButton).setOnClickListener(v -> choose(BOTH));
    }

    /** Passes the option on, or through the reward gate, and closes. */
    public void choose(int option) {
        // With the gate, the choice waits until continuePending; without either function, choosing
        // only closes the dialog.
        if (rewardAdFunction != null) {
            pendingFunction = setWallpaperFunction;
            pendingOption = option;
            rewardAdFunction.invoke();
        } else if (setWallpaperFunction != null) {
            setWallpaperFunction.invoke(option);
        }
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        synchronized (SetWallpaperDialog.class) {
            // Cleared only if this is still the tracked dialog, so that a newer one is not
            // forgotten.
            if (instance == this) instance = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog is 85% of the screen width and as tall as its content.
        setDialogSize((int) (getResources().getDisplayMetrics().widthPixels * 0.85d), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
