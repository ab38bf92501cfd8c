package e.a.a.a.a.fragment;

import androidx.fragment.app.Fragment;

import t.n.d.a0_2;

/**
 * Second attempt at a failed removal; a further failure is dropped silently.
 */
public final class RetryTransactionRunnable implements Runnable
{

    public final a0_2 transaction;
    public final Fragment fragment;

    public RetryTransactionRunnable(a0_2 transaction, Fragment fragment)
    {
        this.transaction = transaction;
        this.fragment = fragment;
    }

    public final void run()
    {
        try
        {
            transaction.h(fragment);
            transaction.e();
        }
        catch (Exception ex)
        {
        }
    }
}
