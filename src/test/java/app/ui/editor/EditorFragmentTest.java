package app.ui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import app.common.AppContext;

import app.dialog.SetWallpaperDialog;
import app.ui.settings.MainHostTest;
import com.ixbevia.video.wallpapers.App;
import com.ixbevia.video.wallpapers.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Writes an 8 by 8 red PNG to the cache folder and opens the editor on its file URI. It checks
 * that the lock-screen preview shows the current hour in the app's hour format. Then
 * set-wallpaper, with HOME chosen in the dialog, must make the system wallpaper a bitmap whose
 * center pixel is still red.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorFragmentTest extends MainHostTest {

    @Test
    public void setsThePickedImageOnTheChosenScreen() throws Exception {
        File picked = new File(App.getInstance().getCacheDir(), "picked.png");
        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        // Compresses at quality 100 and closes the stream before the editor opens, so the file is
        // complete when it is read.
        try (FileOutputStream out = new FileOutputStream(picked)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EditorFragment<?, ?> editor = open(EditorFragment.newInstance(Uri.fromFile(picked)));
        // Checking the preview box shows the preview layout, whose hour field must use the same
        // format as the app.
        editor.getBinding().previewCheckbox.setChecked(true);
        assertEquals(View.VISIBLE, editor.getBinding().previewLayout.getVisibility());
        assertEquals(DateFormat.format(AppContext.getHourFormat(), System.currentTimeMillis()).toString(),
                ((TextView) editor.getBinding().previewLayout.findViewById(R.id.previewHour)).getText().toString());

        editor.getBinding().setWallpaperButton.performClick();
        idle(100);
        // The short idle lets the dialog appear before HOME is chosen on its static instance.
        SetWallpaperDialog.instance.choose(SetWallpaperDialog.HOME);
        WallpaperManager manager = WallpaperManager.getInstance(App.getInstance());
        await(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        Bitmap wallpaper = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(wallpaper);
        int pixel = wallpaper.getPixel(4, 4);
        // The center pixel is tested with tolerances rather than exact values, so small colour
        // shifts from scaling or re-encoding still pass as red.
        assertTrue(Color.red(pixel) > 240 && Color.green(pixel) < 16 && Color.blue(pixel) < 16);
    }
}
