/*
 * An Rx completion action that does nothing, shared as a single instance.
 */
package app.details.actions;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {
    public static final NoOpAction instance = new NoOpAction();

    @Override    public final void run() {
    }
}
