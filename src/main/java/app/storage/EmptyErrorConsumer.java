package app.storage;

import w.a.x.c;

public final class EmptyErrorConsumer<T> implements c {
    public static final EmptyErrorConsumer INSTANCE = new EmptyErrorConsumer<>();

    public EmptyErrorConsumer() {
    }

    /**
     * The error is accepted and dropped without any handling.
     */
    @Override
    public void f(Object o) {
        Throwable throwable = (Throwable) o;
    }
}
