/*
 * RxJava error consumer that discards every throwable it receives; INSTANCE is one shared,
 * stateless instance.
 */
package app.search;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringConsumer<T> implements Consumer<Throwable> {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    @Override
    public void accept(Throwable e) {
    }
}
