package unnamed;

import n.a.a.a.v0.b.c0;
import n.a.a.a.v0.b.i0;
import n.y.b.a;
import n.y.c.k;

/**
 * Both indices return target as an i0. The cast fails if target is any other type.
 */
public final class DescriptorSupplier extends k implements a<c0> {
    public final int index;
    public final Object target;

    public DescriptorSupplier(int i, Object obj) {
        super(0);
        this.index = i;
        this.target = obj;
    }

    @Override // n.y.b.a
    public final c0 b() {
        int i = this.index;
        if (i == 0) {
            return (i0) this.target;
        }
        if (i == 1) {
            return (i0) this.target;
        }
        throw null;
    }
}
