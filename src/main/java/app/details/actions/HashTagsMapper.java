package app.details.actions;

import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

import io.reactivex.functions.Function;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import app.config.RemoteConfig;

public final class HashTagsMapper<T, R> implements Function<Boolean, Triple<String, String, Boolean>> {
    public final DetailViewModel viewModel;

    public HashTagsMapper(final DetailViewModel wallpaperDetailViewModel) {
        this.viewModel = wallpaperDetailViewModel;
    }

    /**
     * Returns (image tags, video tags, needToUpdate) in that order; a missing stored value reads
     * as "none".
     */
    @Override    public Triple<String, String, Boolean> apply(Boolean needToUpdate) throws Exception {
        Intrinsics.checkNotNullParameter(needToUpdate, "it");
        String best = viewModel.storage.getString("best_hash_tags_video");
        String str = best != null ? best : "none";
        String best2 = viewModel.storage.getString("best_hash_tags_image");
        String str2 = best2 != null ? best2 : "none";
        Triple<String, String, Boolean> triple;
        // Without an update, after the first load, the stored values are returned with no database query.
        if (needToUpdate || !viewModel.loaded) {
            // false selects video tags, matching the video key; the count comes from remote
            // config.
            String bestHashTags = viewModel.database.hashTagDao().getBestHashTags(false, RemoteConfig.getConfig().getBestHashTagNum());
            if (Intrinsics.areEqual(str, bestHashTags)) {
                bestHashTags = str;
            } else {
                // Only a changed value sets the updated flag and is stored. For example, stored
                // "none" and a query result of "#a" store "#a" and set the flag to 1.
                viewModel.storage.setVideoHashTagsUpdated(1);
                viewModel.storage.putString("best_hash_tags_video", bestHashTags);
            }
            String bestImageHashTags = viewModel.database.hashTagDao().getBestHashTags(true, RemoteConfig.getConfig().getBestHashTagNum());
            if (!Intrinsics.areEqual(str2, bestImageHashTags)) {
                viewModel.storage.setImageHashTagsUpdated(1);
                viewModel.storage.putString("best_hash_tags_image", bestImageHashTags);
                str2 = bestImageHashTags;
            }
            triple = new Triple<>(str2, bestHashTags, needToUpdate);
        } else {
            triple = new Triple<>(str2, str, needToUpdate);
        }
        return (Triple<String, String, Boolean>) triple;
    }
}
