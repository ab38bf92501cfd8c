/*
 * Static helpers for setting text on views; the private constructor keeps the class from being
 * made.
 */
package common.ui.binding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Binding adapters for text views.
 */
public final class TextAdapters {
  private TextAdapters() {
  }

  /**
   * Shows the text; null shows none. Unchanged text is not set again, so the view keeps its
   * cursor and does not lay out for nothing.
   */
  public static void bindText(TextView view, CharSequence text) {
    // TextUtils.equals compares the characters, so an equal text in a new object is not set again.
    if (!TextUtils.equals(view.getText(), text)) {
      view.setText(text);
    }
  }
}
