package app.storage;

import w.a.x.c;

public final class NoOpErrorConsumer<T> implements c {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer<>();

    public NoOpErrorConsumer() {
    }

    /**
     * Errors are accepted and ignored, and the shared instance holds no state.
     */
    @Override
    public void f(Object o) {
        Throwable throwable = (Throwable) o;
    }
}
