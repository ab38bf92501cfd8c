/*
 * Provides one shared Action whose run does nothing, for callers that require a completion
 * callback.
 */
package app.storage;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
    }

    @Override
    public final void run() {
    }
}
