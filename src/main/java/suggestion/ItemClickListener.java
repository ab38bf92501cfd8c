/*
 * Click listener for one adapter row. It passes the row's stored position and the item at that
 * position to the adapter's onAttachCallback, and does nothing when no callback is set.
 */
package suggestion;

import android.view.View;

import app.ui.gridadapter.BindingListAdapter;

import com.ixbevia.video.wallpapers.ui.appsuggestion.AppSuggestionAdapter;

import kotlin.jvm.functions.Function2;

public final class ItemClickListener implements View.OnClickListener {
    public final AppSuggestionAdapter adapter;

    public final int position;

    public ItemClickListener(AppSuggestionAdapter appSuggestionAdapter, int position) {
        this.adapter = appSuggestionAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Function2 callback = this.adapter.onAttachCallback;
        if (callback != null) {
            // The position was captured when the listener was made; the item is looked up at click
            // time.
            Integer boxedPosition = this.position;
            BindingListAdapter bindingListAdapter = this.adapter;
            int index = this.position;
            callback.invoke(boxedPosition, bindingListAdapter.items.get(index));
        }
    }
}
