/*
 * A one-argument callback that takes a boolean and, only when it is true, asks the detail fragment
 * to refresh the page at the stored position; false does nothing.
 */
package app.details.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConditionalRefreshCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final DetailFragment fragment;
    public final int position;

    public ConditionalRefreshCallback(DetailFragment fragment, int position) {
        super(1);
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final Unit invoke(Boolean it) {
        // Unboxing the Boolean means a null argument throws a NullPointerException.
        if (it) {
            DetailFragment.refresh(this.fragment, this.position);
        }
        return Unit.INSTANCE;
    }
}
