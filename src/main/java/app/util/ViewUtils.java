package app.util;

import android.view.View;

import t.z.t_2;

/**
 * The own view helper t_2 under the names the search screen calls it by. As in t_2, a true flag
 * hides the view, and isHidden is true when the view is hidden.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static int dpToPx(float dp) {
        return t_2.q(dp);
    }

    public static void setGone(View view, boolean hide) {
        t_2.k0(view, hide);
    }

    public static void setInvisible(View view, boolean hide) {
        t_2.n0(view, hide);
    }

    public static boolean isHidden(View view) {
        return t_2.J(view);
    }

    public static String encodeHashTags(String hashTags) {
        return t_2.y0(hashTags);
    }
}
