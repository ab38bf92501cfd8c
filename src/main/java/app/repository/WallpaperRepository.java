/*
 * Retrofit service interface. Each method is one HTTP call, returned as an Rx Single, Observable
 * or Completable or as a plain Call, and parsed into the app's models. Most methods take a full
 * @Url built by ApiConstants.
 */
package app.repository;

import app.model.ApiConstants;
import com.ixbevia.video.wallpapers.data.api.ResponseModel;
import com.ixbevia.video.wallpapers.data.model.CategoryModel;
import com.ixbevia.video.wallpapers.data.model.HashTags;
import com.ixbevia.video.wallpapers.data.model.MoreAppModel;
import com.ixbevia.video.wallpapers.data.model.NotifyModel;
import com.ixbevia.video.wallpapers.data.model.OriginStorage;
import com.ixbevia.video.wallpapers.data.model.ServerInfoModel;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;

import java.util.List;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Tag;
import retrofit2.http.Url;

/**
 * The app's server. Each request takes the full address that ApiConstants builds; a cacheMillis
 * lets an answer stored at most that long ago stand in (RequestInterceptor).
 */
public interface WallpaperRepository {

    /** A text answer: the country lookup, a config file. */
    @GET
    Single<String> resolveUrl(@Url String url);

    /**
     * Another full-address request, answered as a String.
     */
    @GET
    Single<String> fetchBaseUrl(@Url String url);

    /** A stats ping; the answer's text. */
    @GET
    Single<String> sendStats(@Url String url);

    @GET
    Single<ResponseModel<List<WallpaperModel>>> fetchWallpapers(@Url String url);

    /**
     * A Call rather than an Rx type: nothing is sent until the caller executes or enqueues it.
     * Each entry of the headers map is added as a request header.
     */
    @GET
    Call<ResponseModel<List<WallpaperModel>>> fetchWallpapers(@Url String url, @HeaderMap Map<String, String> headers);

    @GET
    Single<ResponseModel<List<WallpaperModel>>> fetchPage(@Url String url, @HeaderMap Map<String, String> headers);

    /** A page tagged for cancelling with its caller's requests. */
    @GET
    Single<ResponseModel<List<WallpaperModel>>> requestWallpapers(@Url String url, @Tag Object tag);

    /**
     * The long is sent as the header's decimal text, so 60000 goes out as "60000".
     */
    @GET
    Single<ResponseModel<List<WallpaperModel>>> getWallpapers(@Url String url, @Header(ApiConstants.CACHE_HEADER) long cacheMillis);

    @GET
    Single<ResponseModel<List<WallpaperModel>>> fetchCached(@Url String url, @Header(ApiConstants.CACHE_HEADER) long cacheMillis);

    @GET
    Single<ResponseModel<List<WallpaperModel>>> fetchFallback(@Url String url, @Header(ApiConstants.CACHE_HEADER) long cacheMillis);

    /** A page of a category. */
    @GET("wallpapers")
    Single<ResponseModel<List<WallpaperModel>>> getCategoryByID(@Query("category") String id, @Query("page") int page);

    /** Every video wallpaper. */
    @GET("videos")
    Single<List<WallpaperModel>> getAll();

    /** Pages of wallpapers per country. */
    @GET
    Single<ServerInfoModel> getListWallpapers(@Url String url);

    @GET
    Single<ResponseModel<List<CategoryModel>>> fetchCategories(@Url String url);

    @GET
    Single<ResponseModel<List<HashTags>>> getHashTags(@Url String url);

    @GET
    Single<ResponseModel<List<HashTags>>> fetchHashTags(@Url String url);

    @GET
    Single<ResponseModel<List<MoreAppModel>>> getMoreApp(@Url String url);

    /**
     * An Observable, unlike the Single requests, though one GET yields one answer.
     */
    @GET
    Observable<OriginStorage> getOriginStorage(@Url String url);

    @GET
    Single<ResponseModel<List<NotifyModel>>> getNotifications(@Url String url);

    /** Asks for a wallpaper. */
    @FormUrlEncoded
    @POST
    Completable sendRequest(@Url String url, @Field("name") String name, @Field("request") String request);

    /** A file, read as it arrives. */
    @Streaming
    @GET
    Single<ResponseBody> getLocalVideo(@Url String url);
}
