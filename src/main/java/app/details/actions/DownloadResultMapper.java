/*
 * Maps a downloaded file to a Single that emits that same file once the wallpaper's download state
 * is stored. For a qualifying action it may write a thumbnail and marks the wallpaper as
 * downloaded. It then either updates the existing database row or inserts the wallpaper, and the
 * returned Single emits the file only when that database work completes. The caller's chain
 * therefore keeps the file as its value whichever branch runs.
 */
package app.details.actions;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

import java.io.File;

import app.common.media.thumbnail.ThumbnailWriter;
import app.data.local.db.dao.UpdateDownloadStateTask;
import app.database.dao.WallpaperDao;

public final class DownloadResultMapper implements io.reactivex.functions.Function<File, io.reactivex.Single<File>> {
    public final int action;
    public final String thumbFilePath;
    public final WallpaperModel wallpaper;
    public final DetailViewModel viewModel;

    public DownloadResultMapper(DetailViewModel detailViewModel, int action, WallpaperModel wallpaperModel, String thumbFilePath) {
        this.viewModel = detailViewModel;
        this.action = action;
        this.wallpaper = wallpaperModel;
        this.thumbFilePath = thumbFilePath;
    }

    @Override
    public io.reactivex.Single<File> apply(File obj) {
        return (io.reactivex.Single<File>) recordDownload(obj);
    }

    public Object recordDownload(Object obj) {
        File file = (File) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
        io.reactivex.Single<File> result;
        // The database is touched only when the file exists and the action is 101 or -101. Any
        // other case passes the file through unchanged.
        if (file.exists() && Math.abs(this.action) == 101) {
            // This is checked before setHasDownloaded(true) below, so the thumbnail is saved only
            // the first time this wallpaper is recorded as downloaded; in the reverse order it
            // would never be written.
            if (!this.wallpaper.getHasDownloaded()) {
                ThumbnailWriter.saveThumbnail(file, this.thumbFilePath);
            }
            WallpaperDao dao = this.viewModel.database.wallpaperDao();
            String id = this.wallpaper.getId();
            // This lookup runs on the thread that calls apply, not inside the returned Single.
            WallpaperModel row = dao.getById(id);
            this.wallpaper.setHasDownloaded(true);
            if (row != null) {
                WallpaperDao dao1 = this.viewModel.database.wallpaperDao();
                String id1 = this.wallpaper.getId();
                // This is read after the flag was set above, so the update always stores true.
                boolean hasDownloaded = this.wallpaper.getHasDownloaded();
                io.reactivex.Completable completable = io.reactivex.Completable.fromCallable(new UpdateDownloadStateTask(dao1, hasDownloaded, id1));
                io.reactivex.internal.functions.ObjectHelper.requireNonNull(file, "completionValue is null");
                result = completable.toSingleDefault(file);
            } else {
                WallpaperDao dao1 = this.viewModel.database.wallpaperDao();
                WallpaperModel[] models = {this.wallpaper};
                io.reactivex.Completable completable = dao1.insert(models);
                io.reactivex.internal.functions.ObjectHelper.requireNonNull(file, "completionValue is null");
                result = completable.toSingleDefault(file);
            }
        } else {
            result = io.reactivex.Single.just(file);
        }
        return result;
    }
}
