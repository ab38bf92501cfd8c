/*
 * Success callback for a feedback send that casts the result to String and runs a non-null check
 * on an array built from it.
 */
package app.storage;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class FeedbackLogConsumer<T> implements Consumer<Object> {
    public static final FeedbackLogConsumer INSTANCE = new FeedbackLogConsumer<>();

    public FeedbackLogConsumer() {
    }

    @Override
    public void accept(Object feedback) {
        log(feedback);
    }

    public void log(Object feedback) {
        // A result that is not a String throws ClassCastException; the new array is never null, so
        // the check passes.
        Intrinsics.checkNotNullParameter(new Object[]{"sendFeedback", (String) feedback}, "objects");
    }
}
