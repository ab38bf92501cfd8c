package app.storage;

import com.ixbevia.video.wallpapers.App;
import com.ixbevia.video.wallpapers.ui.main.MainViewModel;

import live.wallpaper.core.module.config.RemoteConfig;
import app.model.ApiConstants;

import live.wallpaper.core.module.data.api.WallpaperRepository;

import w.a.x.d;

import java.util.Arrays;

public final class RequestMapper<T, R> implements d {
    public final MainViewModel viewModel;

    public RequestMapper(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object a(Object o) {
        // The incoming Long is only checked, and each emission starts a new request.
        n.y.c.j.e((Long) o, "it");
        WallpaperRepository repository = this.viewModel.apiClient;
        ApiConstants constants = ApiConstants.WallpaperRequests;
        // Language and country are read on every call, so updates made by OriginStorageConsumer
        // apply to the next request.
        String url = String.format(constants.urlFormat, Arrays.copyOf(new Object[]{constants.language, RemoteConfig.INSTANCE.getCountry(App.getContext())}, 2));
        n.y.c.j.d(url, "java.lang.String.format(format, *args)");
        w.a.l request = repository.getOriginStorage(url);
        // On error, continue with an empty stream.
        w.a.l fallback = w.a.y.e.d.b.f;
        if (request == null) {
            throw null;
        }
        w.a.y.b.b.a(fallback, "next is null");
        w.a.y.b.a.h resumeFunction = new w.a.y.b.a.h<>(fallback);
        w.a.y.b.b.a(resumeFunction, "resumeFunction is null");
        // The original request is wrapped so the resume function above applies to its errors.
        return new w.a.y.e.d.i<>(request, resumeFunction, false);
    }
}
