package app.player;

import android.text.InputFilter;
import android.text.Spanned;

import com.ixbevia.video.wallpapers.ui.custom.SearchView;

public final class SearchInputFilter implements InputFilter {
  public final SearchView searchView;

  public SearchInputFilter(SearchView searchView) {
    this.searchView = searchView;
  }

  @Override
  public final CharSequence filter(CharSequence source,
                                   int start,
                                   int end,
                                   Spanned dest,
                                   int dstart,
                                   int dend) {
    CharSequence charSequence = null;
    // Returning null accepts the input unchanged.
    if (source != null) {
      n.d0.e_2 pattern = searchView.specialCharPattern;
      n.y.c.j.e(source, "input");
      // One match anywhere rejects the whole inserted chunk, so a pasted string with a single
      // matching character is dropped entirely.
      if (pattern.f.matcher(source).find()) {
        charSequence = "";
      }
    }

    return charSequence;
  }
}
