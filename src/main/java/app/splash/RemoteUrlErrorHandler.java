/*
 * Finishes the country lookup after both requests fail, taking the code from the device language
 * matched against RemoteConfig.supportedLocales, or from RemoteConfig.defaultCountry when nothing
 * matches.
 */
package app.splash;

import app.config.RemoteConfig;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class RemoteUrlErrorHandler<T> implements Consumer {
    public final RemoteUrlEmitter.RemoteUrlRetry parent;

    public RemoteUrlErrorHandler(RemoteUrlEmitter.RemoteUrlRetry remoteUrlRetry) {
        this.parent = remoteUrlRetry;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object error) {
        String country;
        SingleEmitter<String> emitter = this.parent.emitter;
        String lowerCase = Locale.getDefault().getLanguage().toLowerCase(Locale.ENGLISH);
        // Take the first entry for the device language without its "<language>_" prefix, else the default
        Iterator<String> it = RemoteConfig.supportedLocales.iterator();
        while (true) {
            if (!it.hasNext()) {
                country = RemoteConfig.defaultCountry;
                break;
            }
            String entry = it.next();
            // For example, with language "en" and an entry "en_us", the result is "us". The first
            // entry that starts with the language wins, and every "en_" in that entry is removed.
            if (StringsKt.startsWith(entry, lowerCase, false)) {
                country = StringsKt.replace(entry, lowerCase + "_", "", false);
                break;
            }
        }
        // This is onSuccess, so the Single succeeds even after two failed requests.
        emitter.onSuccess(country);
    }
}
