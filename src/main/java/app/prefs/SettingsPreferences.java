/*
 * Keeps app settings in one private SharedPreferences file and encrypts each non-null value before
 * it is written. Typed settings go through putObject, which turns the value into JSON text with
 * Gson and passes it to putEncryptedValue. getObject does the reverse through getDecryptedValue
 * and Gson, and returns null for a missing key or text that does not parse, so each typed getter
 * supplies its own default. String settings such as username or country skip JSON and are
 * encrypted as they are.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.RemoteConfig;
import app.core.security.CipherHelper;
import com.google.gson.Gson;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.util.ViewUtils;

public final class SettingsPreferences implements SettingsStore {
    /**
     * Used both to open the preferences file and to derive secretKey, so a different name means a
     * different file and a different key.
     */
    public final String fileName;
    /**
     * Every read and write in this class goes through getString and putString on this object,
     * keyed by plain key names.
     */
    public final SharedPreferences preferences;
    /**
     * Set once in the constructor and passed to CipherHelper for both encrypting and decrypting,
     * so a value is read back with the same key it was written with.
     */
    public final String secretKey;

    @Override // app.prefs.SettingsStore
    public int getScenarioChangedWallpaper() {
        Integer result;
        // getObject returns null when the key was never written or its decrypted text is not valid
        // JSON for an Integer, and the getter then returns 0.
        Object stored = getObject("scenario_changed_wallpaper", Reflection.getOrCreateKotlinClass(Integer.TYPE));
        if (stored != null) {
            result = (Integer) stored;
        } else {
            result = 0;
        }
        return result.intValue();
    }

    @Override // app.prefs.SettingsStore
    public void setScenarioChangedWallpaper(int value) {
        // Stored as the JSON text of the int, for example 3 becomes "3", and then encrypted.
        putObject("scenario_changed_wallpaper", Integer.valueOf(value));
    }

    @Override // app.prefs.SettingsStore
    public int getDefaultWallPageId() {
        Integer pageId;
        int intValue;
        // A missing or unparsable value falls back to 1.
        Object stored = getObject("default_wall_page_id", Reflection.getOrCreateKotlinClass(Integer.TYPE));
        if (stored != null) {
            pageId = (Integer) stored;
        } else {
            pageId = 1;
        }
        // Page ids are kept at 1 or more: a stored 0 or -2 returns 1, a stored 4 returns 4.
        if (pageId.intValue() > 0) {
            intValue = pageId.intValue();
        } else {
            intValue = 1;
        }
        return intValue;
    }

    @Override // app.prefs.SettingsStore
    public int getScenarioChangedWallpaperIndex() {
        Integer result;
        Object stored = getObject("scenario_changed_wallpaper_index", Reflection.getOrCreateKotlinClass(Integer.TYPE));
        if (stored != null) {
            result = (Integer) stored;
        } else {
            result = 0;
        }
        return result.intValue();
    }

    @Override // app.prefs.SettingsStore
    public void setScenarioChangedWallpaperIndex(int index) {
        putObject("scenario_changed_wallpaper_index", Integer.valueOf(index));
    }

    @Override // app.prefs.SettingsStore
    public void setDefaultWallPageId(int pageId) {
        // Stored without a range check; a value below 1 is corrected only when
        // getDefaultWallPageId reads it.
        putObject("default_wall_page_id", Integer.valueOf(pageId));
    }

    @Override // app.prefs.SettingsStore
    public void setRepeatAskViewDownloadedWall(boolean enabled) {
        // Stored through putObject, so the flag is kept as the encrypted JSON text "true" or
        // "false".
        putObject("repeat_ask_view_downloaded_wall", Boolean.valueOf(enabled));
    }

    @Override // app.prefs.SettingsStore
    public void setUsername(String username) {
        // Stored as plain text without JSON encoding, unlike the putObject settings; a null
        // username reaches putEncryptedValue as null.
        putEncryptedValue("username", username);
    }

    @Override // app.prefs.SettingsStore
    public int getDefaultVideoPageId() {
        Integer pageId;
        int intValue;
        // Same rule as the wallpaper page id: missing becomes 1, and values of 0 or below are
        // raised to 1.
        Object stored = getObject("default_video_page_id", Reflection.getOrCreateKotlinClass(Integer.TYPE));
        if (stored != null) {
            pageId = (Integer) stored;
        } else {
            pageId = 1;
        }
        if (pageId.intValue() > 0) {
            intValue = pageId.intValue();
        } else {
            intValue = 1;
        }
        return intValue;
    }

    @Override // app.prefs.SettingsStore
    public void setDefaultVideoPageId(int pageId) {
        putObject("default_video_page_id", Integer.valueOf(pageId));
    }

    @Override // app.prefs.SettingsStore
    public String getUsername() {
        // Returns null when no username has been saved.
        return getDecryptedValue("username");
    }

    public SettingsPreferences(Context context, String fileName) {
        // The Kotlin checks throw on a null context or file name before any file is opened.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.fileName = fileName;
        // MODE_PRIVATE, so only this app can read the file.
        this.preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        String name = this.fileName;
        // The cipher key is derived from the preferences file name
        this.secretKey = ViewUtils.deriveSecret(name, name);
    }

    @Override // app.prefs.SettingsStore
    public String getVideoBestStorageDownload() {
        // Null when nothing has been saved under this key.
        return getDecryptedValue("KEY_VIDEO_BEST_STORAGE_DOWNLOAD");
    }

    @Override // app.prefs.SettingsStore
    public boolean isOnNotify() {
        // Notifications count as on until a value is stored, including when the stored text does
        // not parse.
        Boolean fallback = Boolean.TRUE;
        Boolean stored = (Boolean) getObject("on_notify", Reflection.getOrCreateKotlinClass(Boolean.TYPE));
        if (stored == null) {
            stored = fallback;
        }
        return stored.booleanValue();
    }

    @Override // app.prefs.SettingsStore
    public boolean isFirstTimeIntro() {
        // Counts as false until setFirstTimeIntro stores a value.
        Boolean fallback = Boolean.FALSE;
        Boolean stored = (Boolean) getObject("first_time_intro", Reflection.getOrCreateKotlinClass(Boolean.TYPE));
        if (stored == null) {
            stored = fallback;
        }
        return stored.booleanValue();
    }

    @Override // app.prefs.SettingsStore
    public boolean isKeyOnAutoChange() {
        // Counts as off until setKeyOnAutoChange stores a value.
        Boolean fallback = Boolean.FALSE;
        Boolean stored = (Boolean) getObject("key_on_auto_change", Reflection.getOrCreateKotlinClass(Boolean.TYPE));
        if (stored == null) {
            stored = fallback;
        }
        return stored.booleanValue();
    }

    @Override // app.prefs.SettingsStore
    public boolean isSoundVideo() {
        // Video sound counts as on until a value is stored.
        Boolean fallback = Boolean.TRUE;
        Boolean stored = (Boolean) getObject("SOUND_VIDEO", Reflection.getOrCreateKotlinClass(Boolean.TYPE));
        if (stored == null) {
            stored = fallback;
        }
        return stored.booleanValue();
    }

    @Override // app.prefs.SettingsStore
    public String getChooseSex() {
        // Returns null when unset, unlike getGender, which reads the same key but supplies a
        // default.
        return getDecryptedValue("key_choose_sex");
    }

    @Override // app.prefs.SettingsStore
    public String getGender() {
        // Same key as getChooseSex; nothing stored yields "male".
        String decryptedValue = getDecryptedValue("key_choose_sex");
        if (decryptedValue == null) {
            return "male";
        }
        return decryptedValue;
    }

    @Override // app.prefs.SettingsStore
    public String getCountry() {
        String decryptedValue = getDecryptedValue("setting_country");
        if (decryptedValue == null) {
            // Falls back to RemoteConfig.DEFAULT when no country has been saved.
            return RemoteConfig.DEFAULT;
        }
        return decryptedValue;
    }

    @Override // app.prefs.SettingsStore
    public String getAuthorization() {
        return getDecryptedValue("authorization");
    }

    @Override // app.prefs.SettingsStore
    public int getCurrentPlaylistIndex() {
        // A missing or unparsable index gives 0.
        Integer index = (Integer) getObject("currentPlaylistIndex", Reflection.getOrCreateKotlinClass(Integer.TYPE));
        if (index != null) {
            return index.intValue();
        }
        return 0;
    }

    @Override // app.prefs.SettingsStore
    public int getWcDelayTime() {
        Object stored = getObject("wcDelayTime", Reflection.getOrCreateKotlinClass(Integer.TYPE));
        if (stored == null) {
            // 15 is used when the key is missing or its text does not parse.
            stored = 15;
        }
        return ((Integer) stored).intValue();
    }

    @Override // app.prefs.SettingsStore
    public void setCountry(String value) {
        // Null is rejected here, while setVideoBestStorageDownload accepts null.
        Intrinsics.checkNotNullParameter(value, "value");
        putEncryptedValue("setting_country", value);
    }

    @Override // app.prefs.SettingsStore
    public void setVideoBestStorageDownload(String value) {
        // A null value is passed on, and putEncryptedValue then writes null for the key.
        putEncryptedValue("KEY_VIDEO_BEST_STORAGE_DOWNLOAD", value);
    }

    @Override // app.prefs.SettingsStore
    public void setKeyOnAutoChange(boolean enabled) {
        putObject("key_on_auto_change", Boolean.valueOf(enabled));
    }

    @Override // app.prefs.SettingsStore
    public void setChooseSex(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        putEncryptedValue("key_choose_sex", value);
    }

    @Override // app.prefs.SettingsStore
    public void setFirstTimeIntro(boolean enabled) {
        putObject("first_time_intro", Boolean.valueOf(enabled));
    }

    @Override // app.prefs.SettingsStore
    public void setOnNotify(boolean enabled) {
        putObject("on_notify", Boolean.valueOf(enabled));
    }

    @Override // app.prefs.SettingsStore
    public void setCurrentPlaylistIndex(int index) {
        putObject("currentPlaylistIndex", Integer.valueOf(index));
    }

    @Override // app.prefs.SettingsStore
    public void setSoundVideo(boolean enabled) {
        putObject("SOUND_VIDEO", Boolean.valueOf(enabled));
    }

    @Override // app.prefs.SettingsStore
    public <T> T getObject(String key, KClass<T> clazz) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        String decryptedValue = getDecryptedValue(key);
        if (decryptedValue != null) {
            try {
                // Any exception from Gson is caught and turned into null, the same result as a
                // missing key, so callers cannot tell a corrupt value from an absent one.
                return (T) new Gson().fromJson(decryptedValue, JvmClassMappingKt.getJavaClass(clazz));
            } catch (Exception unused) {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override // app.prefs.SettingsStore
    public <T> void putObject(String key, T value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A null value throws; the check reports the parameter name as "t".
        Intrinsics.checkNotNullParameter(value, "t");
        // For example Boolean.TRUE becomes the text "true" and Integer 15 becomes "15" before
        // encryption.
        putEncryptedValue(key, new Gson().toJson(value));
    }

    @Override // app.prefs.SettingsStore
    public void removeKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Keys are stored unencrypted, so the plain key name removes the entry; apply writes the
        // change to disk in the background.
        this.preferences.edit().remove(key).apply();
    }

    @Override // app.prefs.SettingsStore
    public String getDecryptedValue(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Only the value is encrypted; the key is looked up by its plain name, and an absent key
        // returns null without calling the cipher.
        String string = this.preferences.getString(key, null);
        if (string == null) {
            return null;
        }
        Intrinsics.checkNotNullExpressionValue(string, "sharedPreferences.getStr\u2026key, null) ?: return null");
        // The stored text is decrypted with the same secretKey used when it was written.
        return CipherHelper.INSTANCE.decrypt(string, this.secretKey);
    }

    @Override // app.prefs.SettingsStore
    public void putEncryptedValue(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor edit = this.preferences.edit();
        // A null value is not encrypted and is stored as null, which SharedPreferences treats the
        // same as removing the key.
        edit.putString(key, value != null ? CipherHelper.INSTANCE.encrypt(value, this.secretKey) : null);
        // apply updates the in-memory copy at once, so a read right after this call already sees
        // the new value.
        edit.apply();
    }
}
