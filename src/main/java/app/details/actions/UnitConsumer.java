package app.details.actions;

/**
 * Shared no-op consumer. The value it receives is cast and then discarded.
 */
public final class UnitConsumer<T> implements w.a.x.c {
  public static final UnitConsumer INSTANCE = new UnitConsumer();

  @Override
  public void f(Object o) {
    n.r unit = (n.r) o;
  }
}
