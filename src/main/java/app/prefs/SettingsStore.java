package app.prefs;

import kotlin.reflect.KClass;

/**
 * Preference store for app settings. Implementations persist every value under a string key, and
 * typed accessors supply their own defaults when a key is absent.
 */
public interface SettingsStore {
    public abstract String getAuthorization();

    public abstract String getChooseSex();

    public abstract String getDecryptedValue(String key);

    public abstract int getCurrentPlaylistIndex();

    public abstract String getCountry();

    public abstract String getGender();

    /**
     * Returns null when the key is absent or its stored value cannot be read as the requested
     * type.
     */
    public abstract <T> T getObject(String key, KClass<T> clazz);

    public abstract String getVideoBestStorageDownload();

    public abstract int getWcDelayTime();

    public abstract boolean isFirstTimeIntro();

    public abstract boolean isOnNotify();

    public abstract boolean isSoundVideo();

    public abstract boolean isKeyOnAutoChange();

    /**
     * A null value clears the stored entry instead of storing an encrypted empty string.
     */
    public abstract void putEncryptedValue(String key, String value);

    public abstract <T> void putObject(String key, T value);

    public abstract void removeKey(String key);

    public abstract void setChooseSex(String value);

    public abstract void setCountry(String value);

    public abstract void setCurrentPlaylistIndex(int index);

    public abstract void setFirstTimeIntro(boolean enabled);

    public abstract void setOnNotify(boolean enabled);

    public abstract void setKeyOnAutoChange(boolean enabled);

    public abstract void setSoundVideo(boolean enabled);

    public abstract void setVideoBestStorageDownload(String value);

    String getUsername();

    void setUsername(String username);

    int getDefaultWallPageId();

    void setDefaultWallPageId(int pageId);

    int getScenarioChangedWallpaper();

    void setScenarioChangedWallpaper(int value);

    int getScenarioChangedWallpaperIndex();

    void setScenarioChangedWallpaperIndex(int index);

    int getDefaultVideoPageId();

    void setDefaultVideoPageId(int pageId);

    void setRepeatAskViewDownloadedWall(boolean enabled);

    /** The "do not ask again" box of the confirm dialog: the downloaded-wallpaper question. */
    default void saveCheckBoxState(boolean checked) {
        setRepeatAskViewDownloadedWall(checked);
    }

    // The forms the detail screen uses.
    default String getString(String key) {
        return getDecryptedValue(key);
    }

    default void putString(String key, String value) {
        putEncryptedValue(key, value);
    }

    default void setSoundEnabled(boolean enabled) {
        setSoundVideo(enabled);
    }

    /** The page of the country's wallpapers to ask for next. */
    default int getPageNumber() {
        return getDefaultWallPageId();
    }

    /** The page of the videos to ask for next. */
    default int getPage() {
        return getDefaultVideoPageId();
    }

    default void setPage(int page) {
        setDefaultVideoPageId(page);
    }

    /** 1 once the best video hashtags changed (and the related videos are to be fetched again). */
    default void setVideoHashTagsUpdated(int updated) {
        putObject("video_hash_tags_updated", Integer.valueOf(updated));
    }

    default void setImageHashTagsUpdated(int updated) {
        putObject("image_hash_tags_updated", Integer.valueOf(updated));
    }

    default boolean isPermissionDialogShown() {
        return Boolean.TRUE.equals(getObject("permission_dialog_shown", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Boolean.class)));
    }

    default void setPermissionDialogShown(boolean shown) {
        putObject("permission_dialog_shown", Boolean.valueOf(shown));
    }

    /** Whether the auto change runs, so that a wallpaper set by hand may stop it. */
    default boolean canSetLockScreen() {
        return isKeyOnAutoChange();
    }

    default <T> T getValue(String key, KClass<T> clazz) {
        return getObject(key, clazz);
    }
}
