/*
 * Holds static helpers used across screens: view visibility and sizing, permission checks, asset
 * and HTML reading, and URL encoding. It also covers fragment navigation through the activity's
 * FragmentNavigator, building the Retrofit API and a SHA-256 hex digest. The only shared state is
 * the fixed storage-permission pair. The navigation helpers take a bit mask in which each set bit
 * replaces one argument with its default.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.ui.ViewClickListener;
import com.ixbevia.video.wallpapers.App;
import e.a.a.a.a.fragment.FragmentNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The app's own helpers. */
public final class ViewUtils {

    /**
     * Used by both hasStoragePermission and requestStoragePermission, so the check and the request
     * always cover the same two permissions.
     */
    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Hides the view (GONE) when hide is true, else shows it. */
    public static void setGone(View view, boolean hide) {
        if (view != null) view.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /** Hides the view but keeps its space (INVISIBLE) when hide is true, else shows it. */
    public static void setInvisible(View view, boolean hide) {
        if (view != null) view.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
    }

    /** Whether the view is hidden (gone or invisible). */
    public static boolean isHidden(View view) {
        // Unlike setGone, a null view throws NullPointerException here; GONE and INVISIBLE both
        // count as hidden.
        return view.getVisibility() != View.VISIBLE;
    }

    /** Density-independent pixels to whole pixels of this screen. */
    public static int dpToPx(float dp) {
        // Uses the system's display density rather than a context's, and rounds to the nearest
        // pixel: 10 dp at density 2.75 is 27.5, which rounds to 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Sets the view's top margin, in dp. */
    public static void setMargins(View view, float top) {
        // Only views whose layout params carry margins change; for the rest nothing happens.
        // requestLayout makes the new margin take effect.
        if (view.getLayoutParams() instanceof android.view.ViewGroup.MarginLayoutParams) {
            ((android.view.ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = dpToPx(top);
            view.requestLayout();
        }
    }

    /** HTML markup to styled text. */
    public static CharSequence fromHtml(String html) {
        // A null string is parsed as empty text, so the call never receives null.
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    /** One click listener, handed the clicked view, on each of the views. */
    public static void setOnClickListeners(View[] views, Function1<? super View, Unit> onClick) {
        for (View view : views) {
            // Every view gets its own ViewClickListener around the same function; null entries in
            // the array are skipped.
            if (view != null) view.setOnClickListener(new ViewClickListener(onClick));
        }
    }

    /** Whether a permission request's results grant every permission asked (none asked: false). */
    public static boolean allGranted(int[] grantResults) {
        // A null or empty array counts as refused, and one denied entry makes the whole answer
        // false: GRANTED then DENIED gives false.
        if (grantResults == null || grantResults.length == 0) return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** The text of a bundled asset, or null when it cannot be read. */
    public static String readAsset(String name) {
        // try-with-resources closes the stream on every path. Any I/O or runtime failure, such as
        // a missing asset, turns into null, so callers must check the result.
        try (InputStream in = App.getContext().getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Whether the splash's config fallback handles this error: any exception, not a VM error. */
    public static boolean isException(Throwable error) {
        // Errors such as OutOfMemoryError are Throwables but not Exceptions, so they give false.
        return error instanceof Exception;
    }

    /** Hashtags encoded as one URL query value. */
    public static String encodeHashTags(String hashTags) {
        try {
            // Null becomes an empty value; spaces encode as plus signs and the hash sign as %23.
            return URLEncoder.encode(hashTags == null ? "" : hashTags, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this only turns the checked exception
            // into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /** The file's name, without its directory. */
    public static String fileName(File file) {
        return file.getName();
    }

    /** Whether the app may read and write the shared storage. */
    public static boolean hasStoragePermission(Context context) {
        for (String permission : STORAGE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Asks for the storage permissions; the answer reaches the fragment's onRequestPermissionsResult. */
    public static void requestStoragePermission(Fragment fragment, int requestCode) {
        fragment.requestPermissions(STORAGE_PERMISSIONS, requestCode);
    }

    /** Status bar with dark icons when light; drawn over by the content, transparent, when translucent. */
    public static void setStatusBar(Window window, boolean light, boolean translucent) {
        View decor = window.getDecorView();
        // Starts from the current flags, so system UI flags set elsewhere survive; only the
        // light-bar and layout bits change.
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // These two flags let the content lay out under the status bar with stable insets. They
        // are added when translucent and removed otherwise.
        int overlay = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (translucent) {
            // The color changes only when translucent; turning translucency off keeps whatever
            // color was set before.
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        decor.setSystemUiVisibility(translucent ? flags | overlay : flags & ~overlay);
    }

    /** The navigator of the activity, when it owns one. */
    private static FragmentNavigator navigatorOf(Activity activity) {
        // Null for a null activity or one that is not a FragmentNavigator.Host. That makes push do
        // nothing and popFragment return false.
        return activity instanceof FragmentNavigator.Host ? ((FragmentNavigator.Host) activity).getNavigation() : null;
    }

    /**
     * Pushes fragment through host's activity navigator. A set bit i of mask gives parameter i
     * (0 fragment, 1 bundle, 2 tag, 3 animate, 4 contentId, 5 single) its default: no bundle, no
     * tag, animated, the content view, not single-instance.
     */
    public static void push(Fragment host, Fragment fragment, Bundle bundle, String tag, boolean animate, int contentId, boolean single, int mask) {
        // The masks are tested one by one: value 2 clears bundle, 4 clears tag, 8 forces animate
        // and so on. Mask 6, for example, drops bundle and tag but keeps the given animate,
        // contentId and single. Bit 0, for fragment, is never read.
        if ((mask & 2) != 0) bundle = null;
        if ((mask & 4) != 0) tag = null;
        if ((mask & 8) != 0) animate = true;
        if ((mask & 16) != 0) contentId = 0;
        if ((mask & 32) != 0) single = false;
        FragmentNavigator navigator = navigatorOf(host.getActivity());
        if (navigator != null) navigator.push(fragment, bundle, tag, animate, contentId, single);
    }

    /** Closes fragment through its activity's navigator; true when it was popped. */
    public static boolean popFragment(Fragment fragment) {
        // Mask 3 drops both tag and animate, so this pops the fragment itself without animation.
        return popFragment(fragment, null, false, 3);
    }

    /** As popFragment(fragment); bit 0 of mask drops tag, bit 1 drops animate. A tag pops that fragment instead. */
    public static boolean popFragment(Fragment fragment, String tag, boolean animate, int mask) {
        if ((mask & 1) != 0) tag = null;
        if ((mask & 2) != 0) animate = false;
        FragmentNavigator navigator = navigatorOf(fragment.getActivity());
        if (navigator == null) return false;
        // With a tag, the navigator pops by that tag with no class, whichever fragment asked;
        // without one, it pops this fragment.
        return tag != null ? navigator.pop(null, tag, animate) : navigator.popFragment(fragment, animate);
    }

    /** Pops the newest fragment of the navigator; true when one was popped. */
    public static boolean pop(FragmentNavigator navigator) {
        // Mask 7 sets all three defaults, so this is navigator.pop(null, null, false).
        return pop(navigator, null, null, false, 7, null);
    }

    /** navigator.pop with defaults: a set bit 0, 1, 2 of mask means no class, no tag, not animated. */
    public static boolean pop(FragmentNavigator navigator, KClass<? extends Fragment> clazz, String tag, boolean animate, int mask, Object marker) {
        if ((mask & 1) != 0) clazz = null;
        if ((mask & 2) != 0) tag = null;
        if ((mask & 4) != 0) animate = false;
        return navigator.pop(clazz, tag, animate);
    }

    /** The server's API, made by the given Retrofit. */
    public static app.di.api.WallpaperService createService(retrofit2.Retrofit retrofit) {
        return retrofit.create(app.di.api.WallpaperService.class);
    }

    /** Retrofit on the server of the host setting, over the client: text, JSON (Gson) and RxJava 2 answers. */
    public static retrofit2.Retrofit createRetrofit(okhttp3.OkHttpClient client) {
        // Retrofit tries converters in the order they were added, so TextConverterFactory gets the
        // first chance and Gson handles the rest. The host is read once, when this runs.
        return new retrofit2.Retrofit.Builder().baseUrl(app.model.ApiConstants.getHost()).client(client)
                .addConverterFactory(new app.di.api.TextConverterFactory())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create()).build();
    }

    /** Binding adapter: loads the image at the URL into the view; null clears it. */
    public static void bindUrl(android.widget.ImageView view, String url) {
        com.bumptech.glide.Glide.with(view).load(url).into(view);
    }

    /** Derives a secret from a value and a salt: the hex SHA-256 of both. */
    public static String deriveSecret(String value, String salt) {
        try {
            // The salt goes in first and the value second, so swapping them gives another digest;
            // a null value or salt throws NullPointerException.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest(value.getBytes(StandardCharsets.UTF_8))) {
                // Each byte, negative ones included, becomes two lowercase hex digits with a
                // leading zero where needed (10 gives 0a), so the 32 bytes give 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
