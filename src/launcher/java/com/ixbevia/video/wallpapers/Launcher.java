/*
 * Starts the app end to end under Robolectric against a local stub server and saves a picture of
 * its main screen. The server's URL goes into ApiConstants before any activity is built, so every
 * request the app makes reaches the stub. The splash is created and, when it shows its name field,
 * filled and submitted. The paused main looper is then driven in small steps until the splash
 * starts MainActivity, which is built from that very intent. After a settling pause the decor view
 * is drawn into a bitmap and written as a PNG.
 */
package com.ixbevia.video.wallpapers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.model.ApiConstants;

import stubs.server.StubServer;

import com.ixbevia.video.wallpapers.ui.main.MainActivity;
import com.ixbevia.video.wallpapers.ui.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part of a start, run by the README's start command: the stub server, then the app as
 * Android starts it (Robolectric creates App from the manifest and starts the launcher activity),
 * the main looper run until the main screen shows, and a screenshot of it in target/. On a first run
 * it enters the name the splash asks for (-Dname=..., Guest by default) as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class Launcher {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        ApiConstants.setHost(server.url());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On a first run the splash asks for a name: the user's part, typed here as a user would.
        if (splash.getDataBinding().nameInput.getVisibility() == View.VISIBLE) {
            splash.getDataBinding().nameInputText.setText(System.getProperty("name", "Guest"));
            splash.getDataBinding().btnProceed.performClick();
        }
        Activity main = null;
        // At most 300 passes of a 100 ms sleep plus 100 ms of looper time; the sleep lets
        // background threads progress, while the paused looper only runs when idled.
        for (int i = 0; i < 300 && main == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            // Each started intent is read once; one for any other activity is passed over and the
            // loop keeps waiting.
            android.content.Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(MainActivity.class.getName())) {
                // Building from the intent hands MainActivity the extras the splash put in it.
                main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            }
        }
        if (main == null) throw new AssertionError("the main screen did not show");
        // Three more seconds of looper time let the main screen's posted work finish before the
        // capture.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/main-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Main screen shown; screenshot: " + out.getAbsolutePath());
        server.stop();
    }
}
