package app.databinding;

import androidx.lifecycle.ViewModelProvider;

import app.details.actions.SelectionListener;
import app.dialog.ConfirmDialog;
import app.list.rx.ListWallpaperListener;
import app.search.SearchFragmentCallback;
import app.ui.dialog.InfoDialog;
import app.ui.editor.EditorInjector;
import app.ui.request.RequestFragment;
import app.ui.settings.SettingsFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.util.Set;

import suggestion.SuggestionListener;

/** The component of a fragment: it injects the fragments and dialogs and gives their view-model factory. */
public abstract class FragmentComponent implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint, app.collection.FragmentInjector,
        app.personalization.FragmentInjector, EditorInjector, SettingsFragmentInjector, SuggestionListener,
        SearchFragmentCallback, ListWallpaperListener, SelectionListener {

    public abstract Set<ViewModelProvider.Factory> fragmentFactorySet();

    public abstract void injectConfirmDialog(ConfirmDialog instance);

    public abstract void injectInfoDialog(InfoDialog instance);

    public abstract void injectRequestFragment(RequestFragment instance);

    @Override
    public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
        return fragmentFactorySet();
    }
}
