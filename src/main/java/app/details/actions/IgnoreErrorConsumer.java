/*
 * Shared singleton consumer that accepts any value and does nothing; FavoriteClickListener passes
 * it to doOnError.
 */
package app.details.actions;

public final class IgnoreErrorConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        ignore(obj);
    }

    public void ignore(Object obj) {
        // Errors are ignored.
    }
}
