/*
 * An Rx error handler that reports any failure to the wrapped callback as null, dropping the
 * throwable itself.
 */
package app.details.actions;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ErrorConsumer<T> implements Consumer<Throwable> {
    public final Function1 callback;

    public ErrorConsumer(final Function1 callback) {
        this.callback = callback;
    }

    @Override    public void accept(Throwable t) {
        callback.invoke(null);
    }
}
