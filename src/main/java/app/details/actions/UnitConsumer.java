/*
 * Consumer that takes a kotlin.Unit and does nothing; INSTANCE is one shared object.
 */
package app.details.actions;

public final class UnitConsumer<T> implements io.reactivex.functions.Consumer<Object> {
  public static final UnitConsumer INSTANCE = new UnitConsumer();

  @Override
  public void accept(Object o) {
    ignore(o);
  }

  public void ignore(Object o) {
    // A value that is not a Unit fails this cast.
    kotlin.Unit unit = (kotlin.Unit) o;
  }
}
