/*
 * Shows the first-run dialog; OK clears the first-time intro flag in the settings store, then
 * dismisses. The store comes from Hilt's fragment component, which is built lazily on first use.
 * Injection runs in onAttach only when no store was set beforehand and the host activity is itself
 * a component manager. A dialog on any other activity has no store, and OK then only dismisses.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.databinding.FragmentComponent;
import app.prefs.SettingsStore;

import com.ixbevia.video.wallpapers.R;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dialog.BaseDialogFragment;

/**
 * The first-run information: a title, a message and OK. OK records the intro as seen; its
 * component injects the settings store on the first attach to a Hilt activity.
 */
public final class InfoDialog extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    public SettingsStore settingsStore;
    public String title;
    public String message;
    private volatile FragmentComponentManager componentManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (settingsStore == null && getActivity() instanceof GeneratedComponentManager) {
            ((FragmentComponent) generatedComponent()).injectInfoDialog(this);
        }
    }

    @Override
    public Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside it keeps two threads from building two managers.
        if (componentManager == null) {
            synchronized (this) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_info;
    }

    @Override
    public void onDialogViewCreated(View view) {
        ((TextView) view.findViewById(R.id.infoTitle)).setText(title);
        ((TextView) view.findViewById(R.id.infoMessage)).setText(message);
        view.findViewById(R.id.infoOkButton).setOnClickListener(v -> {
            if (settingsStore != null) {
                settingsStore.setFirstTimeIntro(false);
            }
            dismiss();
        });
    }
}
