package app.storage;

import w.a.x.a;

public final class EmptyAction implements a {
    /**
     * This is a stateless shared instance, and running it does nothing.
     */
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
    }

    @Override
    public final void run() {
    }
}
