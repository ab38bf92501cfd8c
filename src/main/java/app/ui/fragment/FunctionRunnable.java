package app.ui.fragment;

import n.y.c.j;

/**
 * Runs a no-argument function and discards its result.
 */
public final class FunctionRunnable implements Runnable {
    public final n.y.b.a action;

    public FunctionRunnable(n.y.b.a action) {
        this.action = action;
    }

    @Override
    public final void run() {
        j.d(this.action.b(), "invoke(...)");
    }
}
