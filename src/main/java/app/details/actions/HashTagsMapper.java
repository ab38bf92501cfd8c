/*
 * Maps a boolean update flag to the current best hash tags for images and videos, returned as a
 * Triple of image tags, video tags and the flag. Stored strings are read from the view model's
 * storage, with "none" when absent. When an update is asked for, or the view model has not loaded
 * yet, both are recomputed from the hash tag table. Each changed value is written back with its
 * updated marker set to 1.
 */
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

    @Override    public Triple<String, String, Boolean> apply(Boolean needToUpdate) throws Exception {
        Intrinsics.checkNotNullParameter(needToUpdate, "it");
        String storedVideo = viewModel.storage.getString("best_hash_tags_video");
        // A missing stored value becomes "none", so a first database result counts as a change
        // unless it is itself "none".
        String videoTags = storedVideo != null ? storedVideo : "none";
        String storedImage = viewModel.storage.getString("best_hash_tags_image");
        String imageTags = storedImage != null ? storedImage : "none";
        Triple<String, String, Boolean> triple;
        // Without an update, after the first load, the stored values are returned with no database query.
        if (needToUpdate || !viewModel.loaded) {
            // The first argument picks the kind, false here for video and true below for images;
            // the tag count comes from remote config.
            String bestHashTags = viewModel.database.hashTagDao().getBestHashTags(false, RemoteConfig.getConfig().getBestHashTagNum());
            // When the result matches the stored value, storage and the updated marker are left
            // untouched.
            if (Intrinsics.areEqual(videoTags, bestHashTags)) {
                bestHashTags = videoTags;
            } else {
                viewModel.storage.setVideoHashTagsUpdated(1);
                viewModel.storage.putString("best_hash_tags_video", bestHashTags);
            }
            String bestImageHashTags = viewModel.database.hashTagDao().getBestHashTags(true, RemoteConfig.getConfig().getBestHashTagNum());
            if (!Intrinsics.areEqual(imageTags, bestImageHashTags)) {
                viewModel.storage.setImageHashTagsUpdated(1);
                viewModel.storage.putString("best_hash_tags_image", bestImageHashTags);
                imageTags = bestImageHashTags;
            }
            // Order is image tags first, then video tags, then the incoming flag.
            triple = new Triple<>(imageTags, bestHashTags, needToUpdate);
        } else {
            triple = new Triple<>(imageTags, videoTags, needToUpdate);
        }
        return triple;
    }
}
