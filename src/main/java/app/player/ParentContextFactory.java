package app.player;

import android.view.ViewGroup;

/**
 * Creates data sources from the parent view's context.
 */
public final class ParentContextFactory implements e.g.b.b.m1.j.a {
    /**
     * Each data source is created from the parent's context at the time it is requested.
     */
    private final ViewGroup parent;

    public ParentContextFactory(ViewGroup parent) {
        this.parent = parent;
    }

    @Override
    public final e.g.b.b.m1.j a() {
        return new e.g.b.b.m1.g(parent.getContext());
    }
}
