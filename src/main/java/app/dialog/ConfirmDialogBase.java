/*
 * Injects a ConfirmDialog through Hilt's fragment component on its first attach. The component
 * manager is created lazily with double-checked locking, and the injected flag makes later
 * attaches skip injection.
 */
package app.dialog;

import android.content.Context;

import app.databinding.FragmentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dialog.BaseDialogFragment;

/** Base of ConfirmDialog: its component injects it once, on the first attach to a Hilt activity. */
public abstract class ConfirmDialogBase extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the double-checked creation below is visible to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean injected;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens only under an activity that is itself a GeneratedComponentManager.
        // Only a ConfirmDialog may extend this class, because of the cast below.
        if (!injected && getActivity() instanceof GeneratedComponentManager) {
            injected = true;
            ((FragmentComponent) generatedComponent()).injectConfirmDialog((ConfirmDialog) this);
        }
    }

    @Override
    public Object generatedComponent() {
        if (componentManager == null) {
            synchronized (this) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
