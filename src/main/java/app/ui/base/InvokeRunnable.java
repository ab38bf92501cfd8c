package app.ui.base;

import n.y.b.a;
import n.y.c.j;

/**
 * Lets a no-argument function be posted as a Runnable; its result goes to j.d and is otherwise
 * unused.
 */
public final class InvokeRunnable implements Runnable
{
    public final a function;

    public InvokeRunnable(a function)
    {
        this.function = function;
    }

    public final void run()
    {
        j.d(function.b(), "invoke(...)");
    }
}
