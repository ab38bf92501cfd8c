/*
 * Removes the view model's current wallpaper from a server response list, matching by URL against
 * hashTagModel, and returns the list obtained from getData. Only the first match is removed, and
 * an empty list is returned unchanged.
 */
package app.details.actions;

import com.ixbevia.video.wallpapers.data.api.ResponseModel;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

import java.util.Iterator;
import java.util.List;

public final class RemoveCurrentWallpaperMapper implements io.reactivex.functions.Function<ResponseModel<java.util.List<WallpaperModel>>, java.util.List<WallpaperModel>> {
    public final DetailViewModel viewModel;

    public RemoveCurrentWallpaperMapper(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public java.util.List<WallpaperModel> apply(ResponseModel<java.util.List<WallpaperModel>> obj) {
        return (java.util.List<WallpaperModel>) removeCurrent(obj);
    }

    public Object removeCurrent(Object obj) {
        ResponseModel responseModel = (ResponseModel) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(responseModel, "it");
        List data = responseModel.getData();
        Iterator iterator = data.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            String url = ((WallpaperModel) iterator.next()).getUrl();
            WallpaperModel hashTagModel = this.viewModel.hashTagModel;
            // hashTagModel is read only once there is at least one item, so an empty list never
            // throws for an unset hashTagModel.
            if (hashTagModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("hashTagModel");
                throw null;
            }
            if (kotlin.jvm.internal.Intrinsics.areEqual(url, hashTagModel.getUrl())) {
                // The loop breaks right after the removal, so the iterator never advances over the
                // changed list. For example, with URLs a, b and c and current URL b, index 1 is
                // removed, giving a and c.
                data.remove(index);
                break;
            }
            index++;
        }
        return data;
    }
}
