package app.ui;

import android.view.View;

import n.y.b.l;
import n.y.c.j;

/**
 * Passes every click to the callback along with the clicked view.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final l callback;

    public ViewClickListener(l callback) {
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        l callback = this.callback;
        j.d(view, "v");
        callback.f(view);
    }
}
