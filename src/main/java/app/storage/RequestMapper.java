/*
 * Turns each timer tick into a request for OriginStorage, building the URL from the current shared
 * language and country, and turns request failures into an empty result. Because the language and
 * country are read on every tick, values written by OriginStorageConsumer apply to the next
 * request.
 */
package app.storage;

import com.ixbevia.video.wallpapers.App;
import com.ixbevia.video.wallpapers.ui.main.MainViewModel;

import app.config.RemoteConfig;
import app.model.ApiConstants;

import app.repository.WallpaperRepository;
import com.ixbevia.video.wallpapers.data.model.OriginStorage;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.internal.operators.observable.ObservableOnErrorNext;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import java.util.Arrays;

public final class RequestMapper implements Function<Long, ObservableSource<OriginStorage>> {
    public final MainViewModel viewModel;

    public RequestMapper(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public ObservableSource<OriginStorage> apply(Long tick) {
        return (ObservableSource<OriginStorage>) requestOriginStorage(tick);
    }

    public Object requestOriginStorage(Object tick) {
        // The tick value is only null-checked and otherwise unused.
        Intrinsics.checkNotNullParameter((Long) tick, "it");
        WallpaperRepository repository = this.viewModel.apiClient;
        ApiConstants constants = ApiConstants.WallpaperRequests;
        // urlFormat receives two arguments in order: the language, then the country from
        // RemoteConfig for the app context.
        String url = String.format(constants.urlFormat, Arrays.copyOf(new Object[]{constants.language, RemoteConfig.INSTANCE.getCountry(App.getContext())}, 2));
        Intrinsics.checkNotNullExpressionValue(url, "java.lang.String.format(format, *args)");
        Observable<OriginStorage> request = repository.getOriginStorage(url);
        // On error, continue with an empty stream.
        Observable fallback = ObservableEmpty.INSTANCE;
        // A null request makes throw null raise NullPointerException.
        if (request == null) {
            throw null;
        }
        ObjectHelper.requireNonNull(fallback, "next is null");
        Function resumeFunction = Functions.justFunction(fallback);
        ObjectHelper.requireNonNull(resumeFunction, "resumeFunction is null");
        // With the flag false, any Throwable, not only an Exception, switches to the empty
        // fallback, so this inner stream completes instead of failing.
        return new ObservableOnErrorNext<>(request, resumeFunction, false);
    }
}
