/*
 * Fills up to four pending categories with preview wallpapers, taking them from the front of the
 * view model's categories list. For each one it fetches that category's first page synchronously
 * and copies at most three items into the category's data. Only categories that end with exactly
 * three previews are returned. The rest are dropped, because they have already been removed from
 * the list. With no connection it returns an empty list and leaves the pending list untouched.
 */
package app.collection;

import com.ixbevia.video.wallpapers.data.api.ResponseModel;
import com.ixbevia.video.wallpapers.data.model.CategoryModel;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.collection.CollectionViewModel;

import app.repository.WallpaperRepository;
import app.model.ApiConstants.WallpaperRequests;
import app.network.ConnectivityUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Response;

public final class CategoryPreloadCallable<V> implements Callable<List<? extends CategoryModel>> {
    public final CollectionViewModel viewModel;
    
    public CategoryPreloadCallable(CollectionViewModel collectionViewModel) {
        this.viewModel = collectionViewModel;
    }
    
    @Override
    public List<? extends CategoryModel> call() throws IOException {
        // Example: with 10 pending categories the loop runs 4 times; with 2 it runs 2 times; with
        // none it returns an empty list.
        int min = Math.min(4, this.viewModel.categories.size());
        ArrayList arrayList = new ArrayList<CategoryModel>();
        if (ConnectivityUtils.isConnected()) {
            int i = 0;
	        while (i < min) {
		        // remove(0) consumes the category before fetching, so a failed or short response
		        // still takes it off the pending list.
		        CategoryModel categoryModel = this.viewModel.categories.remove(0);
		        WallpaperRepository wallpaperRepository = this.viewModel.apiClient;
		        WallpaperRequests wallpaperRequests = WallpaperRequests.INSTANCE;
		        String id = categoryModel.getId();
		        // A null id is replaced with an empty string so categoryUrl always receives a
		        // non-null value.
		        if (id == null) {
			        id = "";
		        }
		        // execute blocks the calling thread, so call must run off the main thread; an
		        // IOException propagates out of call.
		        Response response = wallpaperRepository.fetchWallpapers(wallpaperRequests.categoryUrl(
				        id, 1,
				        this.viewModel.localStorage.getGender()
		        ), this.viewModel.requestHeaders).execute();
		        if (response.isSuccessful()) {
			        ResponseModel responseModel = (ResponseModel) response.body();
			        if (responseModel != null) {
				        int previewCount = 0;
				        Iterator iterator = responseModel.getData().iterator();
				        while (true) {
					        if (!iterator.hasNext()) {
						        break;
					        }
					        WallpaperModel wallpaperModel = (WallpaperModel) iterator.next();
					        // The limit is checked after next(): with 5 results the first three
					        // are added and the loop stops at the fourth.
					        if (previewCount >= 3) {
						        break;
					        }
					        categoryModel.getData().add(wallpaperModel);
					        previewCount++;
				        }
			        }
		        }
		        // Exactly three previews are required; a category whose response held only 2 items
		        // is discarded.
		        boolean isComplete = (categoryModel.getData().size() == 3);
		        if (isComplete) {
			        arrayList.add(categoryModel);
		        }
		        i++;
	        }
        }
        return arrayList;
    }
}
