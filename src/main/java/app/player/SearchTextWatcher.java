/*
 * Reacts to each edit of the search field. It clears the chosen hashtags, copies the text into
 * textView and sets the visibility of textView and clearButton in opposite directions depending on
 * whether the text is empty. It then restarts a 200 ms delay on pendingRunnable, so three keys
 * typed 100 ms apart run it once, 200 ms after the last key.
 */
package app.player;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixbevia.video.wallpapers.ui.custom.SearchView;

import app.util.ViewUtils;

public final class SearchTextWatcher implements TextWatcher {
  public final SearchView searchView;

  public SearchTextWatcher(SearchView searchView) {
    this.searchView = searchView;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // With no hashtags set, a later search action falls back to the typed text.
    searchView.setCurrentHashTags(null);
    String text = searchView.getText();
    TextView textView = searchView.textView;
    if (textView == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("textView");
      throw null;
    }
    textView.setText(text);
    textView = searchView.textView;
    if (textView == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("textView");
      throw null;
    }
    // Null and "" both count as empty.
    boolean isEmpty = text == null || text.length() == 0;
    ViewUtils.setGone(textView, !isEmpty);
    ImageButton clearButton = searchView.clearButton;
    if (clearButton == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("clearButton");
      throw null;
    }
    ViewUtils.setGone(clearButton, isEmpty);
    // Removing before posting keeps at most one pending callback, which is what makes the delay
    // restart on every edit.
    searchView.mainHandler.removeCallbacks(searchView.pendingRunnable);
    searchView.mainHandler.postDelayed(searchView.pendingRunnable, 200L);
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
