package app.storage;

import w.a.x.c;

public final class FeedbackLogConsumer<T> implements c {
    public static final FeedbackLogConsumer INSTANCE = new FeedbackLogConsumer<>();

    public FeedbackLogConsumer() {
    }

    @Override
    public void f(Object o) {
        // Nothing is done with the feedback string beyond this call.
        n.y.c.j.e(new Object[]{"sendFeedback", (String) o}, "objects");
    }
}
