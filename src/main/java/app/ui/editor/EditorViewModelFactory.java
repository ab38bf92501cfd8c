package app.ui.editor;

import com.ixbevia.video.wallpapers.ui.editor.EditorViewModel;

import app.prefs.SettingsStore;

import t.r.a0_2;
import t.r.d0;

/**
 * Creates a new EditorViewModel on every call, using the current settings store. The owner
 * argument is ignored.
 */
public final class EditorViewModelFactory implements t.o.a.b {
    public final x.a.a<SettingsStore> localStorageProvider;

    public EditorViewModelFactory(x.a.a<SettingsStore> localStorageProvider) {
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public d0 a(a0_2 owner) {
        return new EditorViewModel(
                localStorageProvider.get()
        );
    }
}
