package app.storage;

import n.y.b.a;

public final class EmptyUnitLambda extends n.y.c.k implements a<n.r> {
    /**
     * This is a shared instance, and invoking it has no effect.
     */
    public static final EmptyUnitLambda INSTANCE = new EmptyUnitLambda();

    public EmptyUnitLambda() {
        super(0);
    }

    @Override
    public Object b() {
        return n.r.a;
    }
}
