package app.ui.editor;

import android.graphics.Bitmap;
import android.net.Uri;

import app.core.bitmap.BitmapLoader;
import app.core.device.DeviceCheck;
import app.core.device.DeviceCheck.WallpaperTarget;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a Uri to a Boolean. It decodes the image at the Uri into a bitmap and sets that bitmap as
 * wallpaper on the target chosen at construction, or yields false when no bitmap loads.
 */
public final class WallpaperFromUriFunction<T, R> implements Function<Object, Object> {
    public WallpaperFromUriFunction(WallpaperTarget screenType) {
        this.screenType = screenType;
    }

    public Object setFromUri(Object object) {
        Uri uri = (Uri) object;
        // A null Uri throws here, and inside an Rx map that exception reaches the stream as an
        // error.
        Intrinsics.checkNotNullParameter(uri, "it");
        Bitmap bitmap = BitmapLoader.loadBitmap(BitmapLoader.instance, uri, 0, 0, 6);
        // The Boolean produced here is the value that WallpaperResultConsumer receives downstream.
        return bitmap != null ? DeviceCheck.INSTANCE.setWallpaper(bitmap, this.screenType) : false;
    }

    @Override
    public Object apply(Object object) {
        return setFromUri(object);
    }

    public final WallpaperTarget screenType;
}
