/*
 * Runnable that holds a fragment and, when run, calls DetailFragment.handlePostedRun with it.
 */
package app.details.actions;

public final class HolderRunnable implements Runnable {
    public final DetailFragment fragment;

    public HolderRunnable(DetailFragment detailFragment) {
        this.fragment = detailFragment;
    }

    @Override
    public final void run() {
        DetailFragment.handlePostedRun(this.fragment);
    }
}
