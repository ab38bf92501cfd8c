/*
 * Base for tests that run the whole program. Each test starts a stub HTTP server, points the API
 * host at it, gives the App a fresh WorkManager and sets a username. It then launches the splash
 * and builds the main activity from the intent the splash starts. Subclasses drive screens through
 * open, top and row, and wait with idle, await and awaitWork, all of which advance Robolectric's
 * paused main looper by hand. Because await gives up quietly at its limit, callers assert the
 * condition again afterwards.
 */
package app.ui.settings;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.databinding.AppComponent;
import app.model.ApiConstants;
import app.prefs.SettingsStore;
import com.ixbevia.video.wallpapers.App;
import com.ixbevia.video.wallpapers.StartTest;
import com.ixbevia.video.wallpapers.ui.main.MainActivity;
import com.ixbevia.video.wallpapers.ui.splash.SplashActivity;
import e.a.a.a.a.fragment.FragmentNavigator;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;

import stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/** The program started as a user starts it, on the stub server: the splash, then the main screen it opens. */
public abstract class MainHostTest {
    protected StubServer server;
    protected AppComponent component;
    protected SettingsStore store;
    protected MainActivity activity;

    @Before
    public void startHost() throws Exception {
        // The host is taken from url() rather than a fixed address, so it must follow start and
        // come before any request the App makes.
        server = StubServer.start(0);
        ApiConstants.setHost(server.url());
        // WorkManager keeps its first instance for the process; each test's App gets its own, as a new process would.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(App.getInstance(), App.getInstance().getWorkManagerConfiguration(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor())));
        component = (AppComponent) App.getInstance().generatedComponent();
        store = component.provideConfig();
        // Set before the splash starts so the screens read it; the profile test checks this name.
        store.setUsername("Alice");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // Polls until the splash has started its next activity. The array lets the lambda keep
        // that intent, which then builds the main activity so its extras carry over.
        StartTest.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        activity = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        // Three seconds of main-looper time let the first screens post and run their startup work.
        idle(3000);
    }

    @After
    public void stopHost() {
        server.stop();
    }

    protected <F extends Fragment> F open(F fragment) {
        ((FragmentNavigator.Host) activity).getNavigation().push(fragment, null, null, false, 0, false);
        idle(1000);
        return fragment;
    }

    /** The newest fragment of the class on the main screen. */
    protected <F extends Fragment> F top(Class<F> clazz) {
        // Walks from the end so the most recently added match wins, and returns null when none
        // matches.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (clazz.isInstance(fragments.get(i))) return clazz.cast(fragments.get(i));
        }
        return null;
    }

    /** The list's row at the position, scrolled to and laid out as on the screen. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Zero specs are UNSPECIFIED, and the fixed layout then places the rows.
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, which
        // makes this throw.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the work on another thread and waits for it (the database refuses the main thread). */
    protected static void offMain(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }

    /** Runs the main looper until the condition holds (work done off the main thread), at most 10 s. */
    protected static void await(Check condition) throws Exception {
        // Runs at most 1000 rounds of a 10 ms sleep plus 10 ms of looper time. On timeout it
        // returns without failing, and an exception from holds propagates to the caller.
        for (int i = 0; i < 1000 && !condition.holds(); i++) {
            Thread.sleep(10);
            idle(10);
        }
    }

    protected interface Check {
        boolean holds() throws Exception;
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The newest work of the unique name, null where there is none. */
    protected static WorkInfo work(String name) throws Exception {
        List<WorkInfo> infos = WorkManager.getInstance(App.getInstance()).getWorkInfosForUniqueWork(name).get();
        // The last entry is taken as the newest; get() blocks on the future.
        return infos.isEmpty() ? null : infos.get(infos.size() - 1);
    }

    /** Waits until the newest work of the unique name is in the state. */
    protected static void awaitWork(String name, WorkInfo.State state) throws Exception {
        await(() -> work(name) != null && work(name).getState() == state);
        org.junit.Assert.assertEquals(state, work(name).getState());
    }
}
