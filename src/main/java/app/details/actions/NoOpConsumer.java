/*
 * An Rx subscribe hook that ignores the Disposable it receives, shared through one static
 * instance.
 */
package app.details.actions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class NoOpConsumer<T> implements Consumer<Disposable> {
    public static final NoOpConsumer instance = new NoOpConsumer();

    @Override    public void accept(Disposable it) {
    }
}
