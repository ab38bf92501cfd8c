/*
 * Consumer that accepts any value and drops it; INSTANCE is one shared object for all callers.
 */
package app.details.actions;

public final class IgnoreErrorConsumer2<T> implements io.reactivex.functions.Consumer<Object> {
  public static final IgnoreErrorConsumer2 INSTANCE = new IgnoreErrorConsumer2();

  @Override
  public void accept(Object o) {
    ignore(o);
  }

  public void ignore(Object o) {
  }
}
