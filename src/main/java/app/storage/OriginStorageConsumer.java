/*
 * Applies an OriginStorage response to shared request settings in three independent steps: the
 * full storage value, the language with its country, then the storage origin. A step is skipped
 * when the response or its field is null or too short. Writes go to the static
 * ApiConstants.WallpaperRequests and the RemoteConfig singleton, so later requests built from
 * them, such as the URL in RequestMapper, pick up the new values.
 */
package app.storage;

import com.ixbevia.video.wallpapers.data.model.OriginStorage;
import com.ixbevia.video.wallpapers.ui.main.MainViewModel;

import app.config.RemoteConfig;
import app.model.ApiConstants;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OriginStorageConsumer<T> implements Consumer<Object> {
    public final MainViewModel viewModel;

    public OriginStorageConsumer(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object storage) {
        applyOriginStorage(storage);
    }

    public void applyOriginStorage(Object storage) {
        OriginStorage it = (OriginStorage) storage;
        String value;
        boolean valid;
        if (it != null) {
            value = it.getFullStorage();
            if (value != null) {
                CharSequence fullText = value;
                // An empty string leaves the previous fullStorage in place.
                if (fullText.length() > 0) {
                    valid = true;
                } else {
                    valid = false;
                }

                if (valid) {
                    ApiConstants.WallpaperRequests.fullStorage = value;
                }
            }
        }

        if (it != null) {
            value = it.getLang();
            if (value != null) {
                CharSequence langText = value;
                // Tags of three characters or fewer are ignored, which also keeps substring(3)
                // within range.
                if (langText.length() > 3) {
                    valid = true;
                } else {
                    valid = false;
                }

                if (valid) {
                    // A tag equal to RemoteConfig.defaultLang, ignoring case, changes nothing;
                    // otherwise a five-character tag gives a two-character country from positions
                    // 3 and 4, stored in RemoteConfig and the view model's localStorage, while the
                    // whole tag becomes the language.
                    if (!StringsKt.equals(value, RemoteConfig.defaultLang, true)) {
                        // The country follows the three leading characters of the language tag.
                        String country = value.substring(3);
                        Intrinsics.checkNotNullExpressionValue(country, "(this as java.lang.String).substring(startIndex)");
                        RemoteConfig.INSTANCE.setCountry(country);
                        ApiConstants constants = ApiConstants.WallpaperRequests;
                        Intrinsics.checkNotNullParameter(value, "<set-?>");
                        constants.language = value;
                        this.viewModel.localStorage.setCountry(country);
                    }
                }
            }
        }

        if (it != null) {
            value = it.getStorageOrigin();
            if (value != null) {
                CharSequence originText = value;
                if (originText.length() > 0) {
                    valid = true;
                } else {
                    valid = false;
                }

                // A non-empty origin replaces the stored one, and then dispose() is called on the view
                // model's disposable, if it is set.
                if (valid) {
                    ApiConstants.WallpaperRequests.storageOrigin = value;
                    Disposable disposable = this.viewModel.disposable;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                }
            }
        }

        // This runs even when the response is null; the array is always non-null, so the check
        // never fails.
        Intrinsics.checkNotNullParameter(new Object[]{" getOriginStorage", it != null ? it.getFullStorage() : null}, "objects");
    }
}
