/*
 * Drives FragmentStackNavigator over the FragmentManager of a real FragmentActivity under
 * Robolectric. It pushes tagged fragments, including a single-instance push of a class already
 * shown, pops by back and by class, and runs popAll over a stack holding a stale tag. The
 * navigator's pop callback bumps popped, so the tests can check how many pops it reported. Each
 * step idles the main looper so queued fragment transactions have run before the manager is
 * checked.
 */
package e.a.a.a.a.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.ViewUtils;

@RunWith(RobolectricTestRunner.class)
public class FragmentStackNavigatorTest {
    /**
     * These fragments are empty and differ only by class; the class name is the tag a push gives
     * them.
     */
    public static class First extends Fragment {
    }

    public static class Second extends Fragment {
    }

    private FragmentManager manager;
    private FragmentStackNavigator navigator;
    private int popped;

    @Before
    public void setUp() {
        manager = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        // The callback is a Kotlin function, so the lambda returns Unit.INSTANCE; popped counts
        // how often the navigator calls it.
        navigator = new FragmentStackNavigator(manager, () -> {
            popped++;
            return Unit.INSTANCE;
        });
    }

    /**
     * Runs queued main-looper work, including pending fragment transactions, before the checks.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushAddsTaggedFragmentsAndPopRemovesTheNewest() {
        First first = new First();
        navigator.push(first, null, null, false, 0, true);
        Second second = new Second();
        navigator.push(second, null, null, true, 0, false);
        navigator.push(new First(), null, null, false, 0, true);  // single instance already shown
        idle();

        // There are two entries, not three, as the third push added nothing.
        assertEquals(2, navigator.backStack.size());
        assertSame(first, manager.findFragmentByTag(First.class.getName()));
        // The fourth push argument, true, is stored in the fragment's arguments as
        // TAG_PUSH_ANIMATE_FRAGMENT.
        assertTrue(second.getArguments().getBoolean("TAG_PUSH_ANIMATE_FRAGMENT"));
        assertSame(second, navigator.find(JvmClassMappingKt.getKotlinClass(Second.class), null));

        // Back pops the newest entry, Second, and reports the event handled; the pop callback runs
        // once.
        assertTrue(ViewUtils.pop(navigator));
        idle();
        assertFalse(second.isAdded());
        assertTrue(first.isAdded());
        assertEquals(1, popped);

        // Popping by class removes First and leaves the stack empty, so peekTag gives null.
        assertTrue(navigator.pop(JvmClassMappingKt.getKotlinClass(First.class), null, false));
        idle();
        assertNull(navigator.peekTag());
        assertFalse(ViewUtils.pop(navigator));  // back with nothing pushed is not handled
    }

    @Test
    public void popAllRemovesEveryFragmentAndDropsStaleTags() {
        First first = new First();
        Second second = new Second();
        navigator.push(first, null, null, false, 0, false);
        // This tag is pushed straight onto the tag stack, between the two real fragments.
        navigator.backStack.push("gone");  // a tag whose fragment no longer exists
        navigator.push(second, null, null, false, 0, false);
        idle();

        // popped ends at 2, matching the two fragments rather than the three tags, so the stale
        // tag is dropped without a callback.
        navigator.popAll(true);
        idle();

        assertNull(navigator.peekTag());
        assertFalse(first.isAdded());
        assertFalse(second.isAdded());
        assertEquals(2, popped);
    }
}
