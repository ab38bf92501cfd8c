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
}
