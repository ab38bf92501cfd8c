package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import com.ixbevia.video.wallpapers.R;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Checks SettingsPreferences, a preferences wrapper keyed by a file name. It checks that values
 * written through one instance are read back by a fresh one on the same file and that the raw
 * stored text is not the plain value. It also checks that a store on another file can read none of
 * them, and what an empty store returns by default.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPreferencesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesAreReadBackAndStoredEncrypted() {
        SettingsPreferences store = new SettingsPreferences(context, "config");
        store.setUsername("Alice");
        // Typed setters and the generic putObject write into the same file, so both kinds are read
        // back below.
        store.putObject("wcDelayTime", 30);
        store.setCurrentPlaylistIndex(4);
        store.setOnNotify(false);
        store.putObject("last_time_notify", 123L);

        // A fresh instance on the same name reads the values, so they live in the file and not in
        // the first object.
        SettingsPreferences reopened = new SettingsPreferences(context, "config");
        assertEquals("Alice", reopened.getUsername());
        assertEquals(30, reopened.getWcDelayTime());
        assertEquals(4, reopened.getCurrentPlaylistIndex());
        assertFalse(reopened.isOnNotify());
        assertEquals(Long.valueOf(123L), reopened.getObject("last_time_notify", Reflection.getOrCreateKotlinClass(Long.class)));

        // Mode 0 is MODE_PRIVATE; reading through plain SharedPreferences shows the stored text,
        // which must not contain the name in clear.
        String raw = context.getSharedPreferences("config", 0).getString("username", null);
        assertFalse(raw.contains("Alice"));
        // Another file name derives another key, which cannot read this file's values.
        assertNull(new SettingsPreferences(context, "other").getDecryptedValue("username"));
        // Nothing was written to the "other" file, so the null above comes from an empty file and
        // not from a failed decryption.
        assertNull(context.getSharedPreferences("other", 0).getString("username", null));
    }

    @Test
    public void emptyStoreGivesDocumentedDefaults() {
        SettingsPreferences store = new SettingsPreferences(context, "empty");
        assertTrue(store.isOnNotify());
        assertTrue(store.isSoundVideo());
        assertFalse(store.isKeyOnAutoChange());
        assertEquals("male", store.getGender());
        assertEquals(15, store.getWcDelayTime());
        assertEquals(1, store.getDefaultWallPageId());
        // A negative page id is not kept: the getter gives 1 afterwards.
        store.setDefaultVideoPageId(-3);
        assertEquals(1, store.getDefaultVideoPageId());
        store.setOnNotify(false);
        // Removing the key brings back the default true, even though false had been stored.
        store.removeKey("on_notify");
        assertTrue(store.isOnNotify());
    }

    @Test
    public void layoutInflatesUnderTheAppTheme() {
        // Inflates under the AppCompat theme wrapper; the root of progress_bar must be a
        // FrameLayout.
        Context themed = new ContextThemeWrapper(context, R.style.AppTheme);
        View view = LayoutInflater.from(themed).inflate(R.layout.progress_bar, null);
        assertTrue(view instanceof FrameLayout);
    }
}
