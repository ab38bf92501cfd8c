package app.ui.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lets a no-argument function be posted as a Runnable; its result goes to Intrinsics.checkNotNullExpressionValue and is otherwise
 * unused.
 */
public final class InvokeRunnable implements Runnable
{
    public final Function0 function;

    public InvokeRunnable(Function0 function)
    {
        this.function = function;
    }

    public final void run()
    {
        Intrinsics.checkNotNullExpressionValue(function.invoke(), "invoke(...)");
    }
}
