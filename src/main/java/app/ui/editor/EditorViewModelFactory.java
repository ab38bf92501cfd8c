/*
 * Assisted ViewModel factory that builds an EditorViewModel from an injected SettingsStore
 * provider and ignores the SavedStateHandle it is given.
 */
package app.ui.editor;

import com.ixbevia.video.wallpapers.ui.editor.EditorViewModel;

import app.prefs.SettingsStore;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class EditorViewModelFactory implements ViewModelAssistedFactory<EditorViewModel> {
    public final Provider<SettingsStore> localStorageProvider;

    public EditorViewModelFactory(Provider<SettingsStore> localStorageProvider) {
        this.localStorageProvider = localStorageProvider;
    }

    /**
     * Each call returns a new EditorViewModel built with whatever SettingsStore the provider
     * returns at that moment.
     */
    @Override
    public EditorViewModel create(SavedStateHandle owner) {
        return new EditorViewModel(
                localStorageProvider.get()
        );
    }
}
