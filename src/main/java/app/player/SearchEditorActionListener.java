/*
 * Handles the keyboard search action for SearchView. The query is currentHashTags when set,
 * otherwise getText, otherwise an empty string, and it is stored in lastText. Only if it is at
 * least minNumberOfSearchable characters long is the edit text saved, the keyboard hidden, the
 * delayed text-change callback cancelled and onSearch called with lastText. The search action
 * always returns true, even when the query is too short.
 */
package app.player;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbevia.video.wallpapers.ui.custom.SearchView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
  public final SearchView searchView;

  public SearchEditorActionListener(SearchView searchView) {
    this.searchView = searchView;
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      String query = searchView.currentHashTags;
      if (query == null) {
        query = searchView.getText();
      }

      if (query == null) {
        query = "";
      }

      searchView.lastText = query;
      // For example, with a minimum of 3, "ab" does nothing further but is still reported as
      // handled.
      if (searchView.lastText.length() >= searchView.minNumberOfSearchable) {
        EditText editText = searchView.editText;
        if (editText != null) {
          Editable text = editText.getText();
          if (text != null) {
            query = text.toString();
          } else {
            query = null;
          }
        } else {
          // editText must be initialized before a search action arrives; otherwise this throws.
          Intrinsics.throwUninitializedPropertyAccessException("editText");
          throw null;
        }

        if (query == null) {
          query = "";
        }

        searchView.savedText = query;
        searchView.setShowKeyboard(false);
        // Cancels the delayed callback posted by SearchTextWatcher so that it does not run after
        // the search.
        searchView.mainHandler.removeCallbacks(searchView.pendingRunnable);

        Function1<String, Unit> onSearch = searchView.getOnSearch();
        if (onSearch != null) {
          onSearch.invoke(searchView.lastText);
        }
      }

      return true;
    } else {
      return false;
    }
  }
}
