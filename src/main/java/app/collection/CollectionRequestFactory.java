/*
 * Builds the category request that runs after the timer in onDelayedRun, ignoring the timer's
 * value. It fills collectionQueryFormat with six arguments, appends the result to baseUrl, and
 * fetches. Fetch errors are replaced by a ResponseModel holding fallback categories, and an empty
 * data list also maps to the fallback, so a failed fetch still reaches the subscriber as a list.
 */
package app.collection;

import com.ixbevia.video.wallpapers.App;
import com.ixbevia.video.wallpapers.ui.collection.CollectionViewModel;

import app.config.RemoteConfig;
import app.repository.WallpaperRepository;
import app.model.ApiConstants.WallpaperRequests;

import io.reactivex.functions.Function;

import java.util.Arrays;

public final class CollectionRequestFactory<T, R> implements Function<Long, Object> {
public final CollectionViewModel viewModel;

 @Override
 public Object apply(Long l) {
   CollectionViewModel viewModel = this.viewModel;
  WallpaperRepository apiClient = viewModel.apiClient;
  WallpaperRequests requests = WallpaperRequests.INSTANCE;
  String gender = viewModel.localStorage.getGender();
  // The six format arguments, in order, are the query key, "0", "100", queryParam(), the stored
  // gender and the remote config parameter.
  String format = String.format(requests.collectionQueryFormat, Arrays.copyOf(new Object[]{requests.collectionQueryKey, String.valueOf(0), String.valueOf(100), requests.queryParam(), gender, RemoteConfig.getParam(App.getInstance())}, 6));
    return apiClient.fetchCategories(requests.baseUrl + format).onErrorReturn(ErrorToEmptyMapper.INSTANCE).map(ResponseDataMapper.INSTANCE);
 }

 public CollectionRequestFactory(CollectionViewModel collectionViewModel) {
  this.viewModel = collectionViewModel;
 }
}
