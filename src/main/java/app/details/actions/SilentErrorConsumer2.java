package app.details.actions;

/**
 * Shared error consumer. It drops the throwable and does nothing else.
 */
public final class SilentErrorConsumer2<T> implements w.a.x.c {
  public static final SilentErrorConsumer2 INSTANCE = new SilentErrorConsumer2();

  @Override
  public void f(Object o) {
    Throwable error = (Throwable) o;
  }
}
