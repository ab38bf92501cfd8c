/*
 * Copies the search text, with null turned into "", into lastText and publishes it through the
 * textChanged LiveData. LiveData.setValue must be called on the main thread, so this runnable has
 * to run there.
 */
package app.player;

import com.ixbevia.video.wallpapers.ui.custom.SearchView;

import androidx.lifecycle.MutableLiveData;

public final class SearchTextRunnable implements Runnable {
  public final SearchView searchView;

  public SearchTextRunnable(SearchView searchView) {
    this.searchView = searchView;
  }

  @Override
  public final void run() {
    String text = searchView.getText();
    if (text == null) {
      text = "";
    }

    searchView.lastText = text;
    MutableLiveData<String> textChanged = searchView.getTextChanged();
    if (textChanged != null) {
      textChanged.setValue(text);
    }

  }
}
