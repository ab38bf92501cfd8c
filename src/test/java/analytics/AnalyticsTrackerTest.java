/*
 * Runs AnalyticsTracker against a shadowed FirebaseAnalytics that records each logEvent and
 * setCurrentScreen call in order. It then checks what the tracker built: item, name, value and
 * group for a custom event; item and a value of 1 for a plain event; screen name and class text
 * for a screen. The static call list is never cleared here, so its indices count only this test's
 * calls.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.model.PageInfo;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * instrumentedPackages lets Robolectric rewrite the Firebase analytics classes, without which the
 * shadow below would not take effect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AnalyticsTrackerTest.RecordingAnalytics.class, instrumentedPackages = "com.google.firebase.analytics")
public class AnalyticsTrackerTest {
    /** Records what the tracker hands to Firebase. */
    @Implements(FirebaseAnalytics.class)
    public static class RecordingAnalytics {
        static final List<Object[]> calls = new ArrayList<>();

        @Implementation
        public static FirebaseAnalytics getInstance(Context context) {
            // Made without running the real constructor, so the tracker gets an instance whose
            // calls land in the recording methods.
            return Shadow.newInstanceOf(FirebaseAnalytics.class);
        }

        @Implementation
        public void logEvent(String name, Bundle params) {
            calls.add(new Object[]{name, params});
        }

        @Implementation
        public void setCurrentScreen(Activity activity, String screenName, String screenClass) {
            calls.add(new Object[]{screenName, screenClass});
        }
    }

    @Test
    public void eventsCarryTheirItemAndGroupAndScreensTheirName() {
        AnalyticsTracker.firebaseAnalytics = null;
        // The group_id checked below is expected to equal this title, so the title is set before
        // the event is logged.
        PageInfo.DEFAULT.title = "home";
        // The mask 2 marks the second argument to take its declared default, so the null given for
        // it is not what the tracker uses; the bundle still has no item_id.
        AnalyticsTracker.Companion.logCustomEvent$default(AnalyticsTracker.companion, AnalyticsTracker.EventType.JumpToRateStore,
                null, "goto google play store", 5L, 2);
        AnalyticsTracker.logEvent(AnalyticsTracker.EventType.SetWallpaper, "42", "sky");
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        AnalyticsTracker.Companion.trackScreen(activity, "PolicyFragment");

        // Calls 0, 1 and 2 are the custom event, the plain event and the screen, in the order they
        // were made.
        Bundle first = (Bundle) RecordingAnalytics.calls.get(0)[1];
        assertEquals("JumpToRateStore", RecordingAnalytics.calls.get(0)[0]);
        assertNull(first.getString("item_id"));
        assertEquals("goto google play store", first.getString("item_name"));
        assertEquals(5L, first.getLong("value"));
        assertEquals("home", first.getString("group_id"));
        // Reset once the group check has read it, as the default title is shared by all tests.
        PageInfo.DEFAULT.title = "";
        Bundle second = (Bundle) RecordingAnalytics.calls.get(1)[1];
        assertEquals("42", second.getString("item_id"));
        // SetWallpaper was logged with no value, so the bundle's 1 is the value the tracker
        // supplies.
        assertEquals(1L, second.getLong("value"));
        assertEquals("PolicyFragment", RecordingAnalytics.calls.get(2)[0]);
        assertEquals("From Activity Activity", RecordingAnalytics.calls.get(2)[1]);
    }
}
