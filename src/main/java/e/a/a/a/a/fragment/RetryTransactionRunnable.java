/*
 * Deferred removal of a fragment after a failed pop, run from a Handler.
 */
package e.a.a.a.a.fragment;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

public final class RetryTransactionRunnable implements Runnable
{

    public final FragmentTransaction transaction;
    public final Fragment fragment;

    public RetryTransactionRunnable(FragmentTransaction transaction, Fragment fragment)
    {
        this.transaction = transaction;
        this.fragment = fragment;
    }

    public final void run()
    {
        try
        {
            // A fresh transaction from the fragment's own manager, committed allowing state loss;
            // any exception is dropped.
            fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        catch (Exception ex)
        {
        }
    }
}
