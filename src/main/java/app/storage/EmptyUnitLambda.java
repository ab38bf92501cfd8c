/*
 * A shared zero-argument Kotlin function that does nothing and returns Unit, for callers that
 * require a callback.
 */
package app.storage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyUnitLambda extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyUnitLambda INSTANCE = new EmptyUnitLambda();

    public EmptyUnitLambda() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public Unit invoke() {
        return (Unit) doNothing();
    }

    public Object doNothing() {
        return Unit.INSTANCE;
    }
}
