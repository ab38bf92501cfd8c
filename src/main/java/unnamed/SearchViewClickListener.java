/*
 * Handles the two clicks of a custom SearchView held in target: index 0 is a tap on the search
 * field and index 1 a tap on its clear button. Both report the resulting text through the view's
 * optional textChanged LiveData, so observers see the current value after either click.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;

import com.ixbevia.video.wallpapers.ui.custom.SearchView;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.util.ViewUtils;

public final class SearchViewClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public SearchViewClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        // Starts true so the clear button is hidden unless the current text has at least one
        // character.
        boolean textEmpty = true;
        if (i == 0) {
            ((SearchView) this.target).setShowKeyboard(true);
            Function0<Unit> onClickEvent = ((SearchView) this.target).getOnClickEvent();
            if (onClickEvent != null) {
                onClickEvent.invoke();
            }
            String text = ((SearchView) this.target).getText();
            MutableLiveData<String> textChanged = ((SearchView) this.target).getTextChanged();
            if (textChanged != null) {
                textChanged.setValue(text);
            }
            ImageButton imageButton = ((SearchView) this.target).clearButton;
            if (imageButton == null) {
                // clearButton must be set before the field is tapped; an unset button throws here
                // before any visibility change.
                Intrinsics.throwUninitializedPropertyAccessException("clearButton");
                throw null;
            }
            // textEmpty stays true only when the text is null or empty.
            if (!(text == null || text.length() == 0)) {
                textEmpty = false;
            }
            ViewUtils.setGone(imageButton, textEmpty);
        } else if (i == 1) {
            SearchView.applyEditText((SearchView) this.target, "");
            Intrinsics.checkNotNullExpressionValue(view, "it");
            // The clicked view is the clear button itself, hidden because the text is now empty.
            ViewUtils.setGone(view, true);
            MutableLiveData<String> textChanged = ((SearchView) this.target).getTextChanged();
            if (textChanged != null) {
                textChanged.setValue("");
            }
        } else {
            throw null;
        }
    }
}
