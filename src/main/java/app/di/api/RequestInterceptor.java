/*
 * Adds the stored authorization to every request, and serves requests that carry the cache header
 * from the stored answers. The header's value is a maximum age in milliseconds. A stored answer
 * younger than that is answered locally; otherwise the network is used and a successful body is
 * stored under the full URL. Network failures are reported to ErrorTracker and still thrown to the
 * caller.
 */
package app.di.api;

import androidx.annotation.NonNull;

import app.di.network.data.dao.CachedResponseDao;
import app.model.ApiConstants;
import app.prefs.SettingsStore;
import com.ixbevia.video.wallpapers.data.db.CachedResponse;

import java.io.IOException;

import app.network.ConnectivityUtils;

import com.ixbevia.video.wallpapers.data.model.ErrorResponse;

import core.events.ErrorTracker;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Signs each request with the stored authorization, and lets a request that names a cache time
 * (ApiConstants.CACHE_HEADER) be answered by the answer stored for its address at most that many
 * milliseconds ago; its fresh answers are stored.
 */
public final class RequestInterceptor implements Interceptor {
    public final SettingsStore store;
    public final CachedResponseDao dao;

    public RequestInterceptor(SettingsStore store, CachedResponseDao dao) {
        this.store = store;
        this.dao = dao;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String cache = request.header(ApiConstants.CACHE_HEADER);
        // The cache header is removed before sending, so the server never sees it.
        Request.Builder builder = request.newBuilder().removeHeader(ApiConstants.CACHE_HEADER);
        String authorization = store.getAuthorization();
        // A null or empty authorization sends the request without that header.
        if (authorization != null && !authorization.isEmpty()) {
            builder.header("Authorization", authorization);
        }
        request = builder.build();
        if (cache == null) {
            return proceed(chain, request);
        }
        String url = request.url().toString();
        CachedResponse stored = dao.find(url);
        // The value is read with Long.parseLong. With "60000", an answer stored 30000 ms ago is
        // served, and one stored 90000 ms ago is fetched again.
        if (stored != null && System.currentTimeMillis() - stored.getTime() < Long.parseLong(cache)) {
            // A stored answer always comes back as 200 OK and application/json, whatever the
            // original response carried.
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"), stored.getBody())).build();
        }
        Response response = proceed(chain, request);
        ResponseBody body = response.body();
        // Failed or bodiless answers are passed on without being stored.
        if (!response.isSuccessful() || body == null) {
            return response;
        }
        MediaType type = body.contentType();
        // string() consumes the body, so the response is rebuilt below with a new body made from
        // the same text and type.
        String text = body.string();
        // The key is the URL alone, so the authorization header plays no part in the lookup.
        dao.insert(new CachedResponse(url, text, System.currentTimeMillis()));
        return response.newBuilder().body(ResponseBody.create(type, text)).build();
    }

    /** A request that could not reach the server is also posted to ErrorTracker, for the screens' network dialog. */
    private static Response proceed(Chain chain, Request request) throws IOException {
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            ErrorTracker.post(new ErrorResponse(-1, e, ConnectivityUtils.isConnected()));
            // Rethrown, so the caller still fails as it would without this interceptor.
            throw e;
        }
    }
}
