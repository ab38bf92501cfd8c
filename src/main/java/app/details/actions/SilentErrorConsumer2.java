/*
 * Error consumer that drops the error; INSTANCE is one shared object.
 */
package app.details.actions;

public final class SilentErrorConsumer2<T> implements io.reactivex.functions.Consumer<Object> {
  public static final SilentErrorConsumer2 INSTANCE = new SilentErrorConsumer2();

  @Override
  public void accept(Object o) {
    ignore(o);
  }

  public void ignore(Object o) {
    // The cast fails with ClassCastException if the value is not a Throwable.
    Throwable error = (Throwable) o;
  }
}
