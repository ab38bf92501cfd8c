/*
 * Hides the keyboard and clears focus when a finger goes down outside the focused EditText;
 * handleTouchEvent is the same call under another name. Any action other than down is ignored, and
 * so is a focus that is not an EditText, null included.
 */
package core.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** Hides the soft keyboard when a touch goes down outside the focused text field. */
public final class TouchUtils {

    public static void onDispatchTouch(MotionEvent event, View focus) {
        if (event.getAction() != MotionEvent.ACTION_DOWN || !(focus instanceof EditText)) {
            return;
        }
        Rect bounds = new Rect();
        focus.getGlobalVisibleRect(bounds);
        // Raw coordinates are cut to whole pixels. For example, a visible rect spanning x 0..300
        // and y 100..160 does not contain a touch at (150, 400), so the keyboard is hidden.
        if (!bounds.contains((int) event.getRawX(), (int) event.getRawY())) {
            InputMethodManager imm = (InputMethodManager) focus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
            // Focus is cleared even when no input method manager is returned.
            focus.clearFocus();
        }
    }

    public static void handleTouchEvent(MotionEvent event, View focus) {
        onDispatchTouch(event, focus);
    }
}
