/*
 * Error callback whose shared INSTANCE swallows each throwable, so a stream error ends the
 * subscription without being rethrown.
 */
package app.storage;

import io.reactivex.functions.Consumer;

public final class NoOpErrorConsumer<T> implements Consumer<Object> {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer<>();

    public NoOpErrorConsumer() {
    }

    @Override
    public void accept(Object error) {
        ignore(error);
    }

    public void ignore(Object error) {
        // An argument that is not a Throwable throws ClassCastException here.
        Throwable throwable = (Throwable) error;
    }
}
