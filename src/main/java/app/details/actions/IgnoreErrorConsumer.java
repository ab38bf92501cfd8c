package app.details.actions;

/**
 * Shared stateless instance. Any error passed in is dropped.
 */
public final class IgnoreErrorConsumer<T> implements w.a.x.c {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public void f(Object obj) {
        // Errors are ignored.
    }
}
