/*
 * Error callback that accepts a throwable and discards it; the shared INSTANCE serves every
 * subscription that uses it.
 */
package app.storage;

import io.reactivex.functions.Consumer;

public final class EmptyErrorConsumer<T> implements Consumer<Object> {
    public static final EmptyErrorConsumer INSTANCE = new EmptyErrorConsumer<>();

    public EmptyErrorConsumer() {
    }

    @Override
    public void accept(Object error) {
        ignore(error);
    }

    public void ignore(Object error) {
        // An argument that is not a Throwable fails here with ClassCastException; a Throwable is
        // dropped.
        Throwable throwable = (Throwable) error;
    }
}
