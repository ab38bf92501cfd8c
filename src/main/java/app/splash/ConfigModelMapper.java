/*
 * Stores a non-empty config JSON string in encrypted storage under CONFIG_DATA_APP and then parses
 * it into a ConfigModel.
 */
package app.splash;

import com.ixbevia.video.wallpapers.data.model.ConfigModel;
import com.ixbevia.video.wallpapers.ui.splash.SplashViewModel;

import io.reactivex.functions.Function;

public final class ConfigModelMapper implements Function<String, ConfigModel> {
    public final SplashViewModel parent;

    public ConfigModelMapper(SplashViewModel configOwner) {
        this.parent = configOwner;
    }

    @Override // io.reactivex.functions.Function
    public ConfigModel apply(String json) {
        // An empty string is still parsed but not stored, so a config saved earlier stays in
        // place.
        if (json.length() > 0) {
            this.parent.storage.putEncryptedValue("CONFIG_DATA_APP", json);
        }
        return ConfigModel.Companion.newInstance(json);
    }
}
