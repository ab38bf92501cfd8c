/*
 * Rejects an insertion into the search field whenever specialCharPattern matches somewhere in it.
 * Returning "" drops the whole inserted text, not just the matching characters, and returning null
 * keeps it unchanged.
 */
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
    if (source != null) {
      kotlin.text.Regex pattern = searchView.specialCharPattern;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "input");
      // find() succeeds on a match anywhere in source, so one matching character rejects an entire
      // paste.
      if (pattern.toPattern().matcher(source).find()) {
        charSequence = "";
      }
    }

    return charSequence;
  }
}
