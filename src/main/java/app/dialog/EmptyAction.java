package app.dialog;

import n.r;

/**
 * Shared no-op used as the default no-callback. b() only returns r.a.
 */
public final class EmptyAction extends n.y.c.k implements n.y.b.a<r> {
    public static final EmptyAction instance = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public r b() {
        return r.a;
    }
}
