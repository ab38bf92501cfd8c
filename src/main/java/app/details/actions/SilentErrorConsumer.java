package app.details.actions;

/**
 * Shared stateless instance. Any error passed in is dropped.
 */
public final class SilentErrorConsumer<T> implements w.a.x.c {
    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer<>();

    @Override
    public void f(Object obj) {
        // Errors are ignored.
    }
}
