/*
 * Adapts a Kotlin one-argument function to View.OnClickListener, passing the clicked view to it on
 * every click.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener implements View.OnClickListener {
    public final Function1 callback;

    public ViewClickListener(Function1 callback) {
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function1 callback = this.callback;
        // Throws if a null view is passed.
        Intrinsics.checkNotNullExpressionValue(view, "v");
        callback.invoke(view);
    }
}
