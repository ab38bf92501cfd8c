/*
 * Drives the detail screen inside the host set up by MainHostTest. It opens on a tapped item of a
 * three-item list and checks that the title follows the pager and that the video item gets its
 * full file cached. Then favoriting writes a database row, and a download whose remote config asks
 * for a rewarded ad goes through the set-wallpaper, reward and skip dialogs until the reward sets
 * the system wallpaper. RemoteConfig is a shared singleton, so it is reset before the back button
 * closes the screen.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.prefs.SettingsPreferences;

import com.ixbevia.video.wallpapers.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Shows ConfirmDialog and SkipRewardDialog in a bare FragmentActivity, records which callbacks
 * run, in order, in a shared list, and checks that a dialog closes after yes, no or back. It also
 * checks that the checkbox writes its preference and that back is ignored by the skip dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {
    private FragmentActivity activity;
    private FragmentManager manager;
    /**
     * Filled by the callbacks from record; the order of entries is what proves yes ran before no.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        manager = activity.getSupportFragmentManager();
    }

    /**
     * Wraps a label as a Kotlin Function0 that logs the label and returns Unit.INSTANCE, the value
     * a Kotlin Unit lambda must return.
     */
    private Function0<Unit> record(String call) {
        return () -> {
            calls.add(call);
            return Unit.INSTANCE;
        };
    }

    private ConfirmDialog show(boolean checkBox) {
        // All arguments are passed: title, content, whether to show the checkbox, two nulls, true,
        // then the no callback followed by the yes callback.
        ConfirmDialog.Companion.show$default(ConfirmDialog.companion, manager, "Title", "Content", checkBox, null, null, true,
                record("no"), record("yes"), 0);
        // Running the looper commits the show transaction, without which the lookup by class-name
        // tag would find nothing.
        shadowOf(Looper.getMainLooper()).idle();
        return (ConfirmDialog) manager.findFragmentByTag(ConfirmDialog.class.getName());
    }

    @Test
    public void yesAndNoRunTheirCallbackAndCloseAndTheCheckBoxIsSaved() {
        ConfirmDialog dialog = show(true);
        View view = dialog.dialogView;
        assertEquals("Content", ((TextView) view.findViewById(R.id.dialogConfirmContent)).getText().toString());
        SettingsPreferences store = new SettingsPreferences(activity, "config");
        // Swaps in a store on the "config" file so the test can read back what the checkbox
        // writes.
        dialog.storage = store;
        ((CompoundButton) view.findViewById(R.id.checkBox)).setChecked(true);
        // Checking the box writes TRUE under this key at once, before any button is pressed.
        assertEquals(Boolean.TRUE, store.getObject("repeat_ask_view_downloaded_wall", Reflection.getOrCreateKotlinClass(Boolean.class)));

        view.findViewById(R.id.dialogConfirmBtnYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(manager.findFragmentByTag(ConfirmDialog.class.getName()));

        // A second dialog without the checkbox must hide it entirely (GONE), not just leave it
        // unchecked.
        view = show(false).dialogView;
        assertEquals(View.GONE, view.findViewById(R.id.checkBox).getVisibility());
        view.findViewById(R.id.dialogConfirmBtnNo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("yes", "no"), calls);
        assertNull(manager.findFragmentByTag(ConfirmDialog.class.getName()));
    }

    @Test
    public void backClosesOnlyTheDialogsThatHandleIt() {
        SkipRewardDialog skip = new SkipRewardDialog();
        List<Boolean> results = new ArrayList<>();
        skip.onResult = result -> {
            results.add(result);
            return Unit.INSTANCE;
        };
        skip.show(manager, "skip");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog window = skip.getDialog();
        // The skip dialog ignores back: it stays showing and its result callback is never called.
        window.onBackPressed();
        assertTrue(window.isShowing());
        assertTrue(results.isEmpty());

        ConfirmDialog confirm = show(false);
        confirm.getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // After back, the dialog may already be released, so a null dialog also counts as closed.
        assertFalse(confirm.getDialog() != null && confirm.getDialog().isShowing());
        // Back closes the confirm dialog without running either callback, so the list stays empty.
        assertTrue(calls.isEmpty());
    }
}
