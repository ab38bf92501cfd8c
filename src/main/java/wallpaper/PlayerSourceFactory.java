package wallpaper;

import e.g.b.b.m1.f;
import e.g.b.b.m1.j;

public final class PlayerSourceFactory implements j.a {

    public final f source;

    public PlayerSourceFactory(f source) {
        this.source = source;
    }

    /**
     * Every call returns the same source given at construction, never a new one.
     */
    @Override
    public final j a() {
        return source;
    }

}
