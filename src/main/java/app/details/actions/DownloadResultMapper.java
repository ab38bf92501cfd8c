package app.details.actions;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

import java.io.File;

import app.common.media.thumbnail.ThumbnailWriter;
import app.data.local.db.dao.UpdateDownloadStateTask;
import app.data.local.db.dao.WallpaperDao;
import app.data.local.db.dao.WallpaperDaoImpl;

/**
 * After a download, records it in the database before passing the file on.
 */
public final class DownloadResultMapper<T, R> implements w.a.x.d {
    public final int $position;
    public final String $thumbFilePath;
    public final WallpaperModel $wallpaper;
    public final DetailViewModel this$0;

    public DownloadResultMapper(DetailViewModel detailViewModel, int i, WallpaperModel wallpaperModel, String str) {
        this.this$0 = detailViewModel;
        this.$position = i;
        this.$wallpaper = wallpaperModel;
        this.$thumbFilePath = str;
    }

    @Override
    public Object a(Object obj) {
        File file = (File) obj;
        n.y.c.j.e(file, "file");
        w.a.p piVar;
        // The database is touched only when the file exists and the position is 101 or -101. Any
        // other case passes the file through unchanged.
        if (file.exists() && Math.abs(this.$position) == 101) {
            // The thumbnail is written only the first time this wallpaper is downloaded.
            if (!this.$wallpaper.getHasDownloaded()) {
                ThumbnailWriter.saveThumbnail(file, this.$thumbFilePath);
            }
            WallpaperDao dao = this.this$0.database.wallpaperDao();
            String id = this.$wallpaper.getId();
            WallpaperModel c = ((WallpaperDaoImpl) dao).getById(id);
            // Set before either database write, so an update or a new row both carry downloaded =
            // true.
            this.$wallpaper.setHasDownloaded(true);
            // If a row already exists, only its download flag is updated. Otherwise the whole
            // model is inserted.
            if (c != null) {
                WallpaperDao dao1 = this.this$0.database.wallpaperDao();
                String id1 = this.$wallpaper.getId();
                boolean hasDownloaded = this.$wallpaper.getHasDownloaded();
                WallpaperDaoImpl daoImpl = (WallpaperDaoImpl) dao1;
                w.a.b completable = w.a.b.c(new UpdateDownloadStateTask(daoImpl, hasDownloaded, id1));
                w.a.y.b.b.a(file, "completionValue is null");
                // Either way, the same file is emitted once the database write completes.
                piVar = new w.a.y.e.a.g<>(completable, null, file);
            } else {
                WallpaperDao dao1 = this.this$0.database.wallpaperDao();
                WallpaperModel[] models = {this.$wallpaper};
                w.a.b completable = ((WallpaperDaoImpl) dao1).insert(models);
                w.a.y.b.b.a(file, "completionValue is null");
                piVar = new w.a.y.e.a.g<>(completable, null, file);
            }
        } else {
            piVar = w.a.p.i(file);
        }
        return piVar;
    }
}
