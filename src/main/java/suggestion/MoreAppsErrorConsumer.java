/*
 * Shared error consumer for the suggested-apps request; it accepts any throwable and does nothing
 * with it.
 */
package suggestion;

import io.reactivex.functions.Consumer;

public final class MoreAppsErrorConsumer<T> implements Consumer {
    public static final MoreAppsErrorConsumer INSTANCE = new MoreAppsErrorConsumer<>();

    @Override
    public void accept(Object o) {
        // Load failures are ignored.
    }
}
