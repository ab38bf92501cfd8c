/*
 * Injects fragments and dialogs and gives Hilt the fragment view-model factories. Each fragment's
 * base calls the injector interface method it knows, and each override below only forwards to the
 * matching abstract injectXxx method, which a concrete subclass implements. Because the interfaces
 * use different method names, one component can serve all of them. The dialog and request
 * injectors have no forwarding override in this class, so callers use them by their own names.
 */
package app.databinding;

import androidx.lifecycle.ViewModelProvider;

import app.collection.CollectionFragment;
import app.details.actions.DetailFragment;
import app.details.actions.DetailInjector;
import app.dialog.ConfirmDialog;
import app.list.rx.ListWallpaperFragment;
import app.list.rx.ListWallpaperListener;
import app.personalization.PersonalizationFragment;
import app.search.SearchFragment;
import app.search.SearchFragmentCallback;
import app.ui.dialog.InfoDialog;
import app.ui.editor.EditorFragment;
import app.ui.editor.EditorInjector;
import app.ui.request.RequestFragment;
import app.ui.settings.SettingsFragment;
import app.ui.settings.SettingsFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.util.Set;

import suggestion.AppSuggestionFragment;
import suggestion.SuggestionListener;

/**
 * The component of a fragment: it injects the fragments and dialogs, under the names their bases
 * call, and gives their view-model factory.
 */
public abstract class FragmentComponent implements dagger.hilt.internal.GeneratedComponent,
        dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
        app.collection.FragmentInjector, app.personalization.FragmentInjector, EditorInjector,
        SettingsFragmentInjector, SuggestionListener, SearchFragmentCallback, ListWallpaperListener,
        DetailInjector {

    /**
     * The set that Hilt's view-model factory lookup gets back from getFragmentViewModelFactory; a
     * concrete subclass supplies it.
     */
    public abstract Set<ViewModelProvider.Factory> fragmentFactorySet();

    public abstract void injectPersonalizationFragment(PersonalizationFragment instance);

    /**
     * Unlike the fragments below, ConfirmDialog, InfoDialog and RequestFragment have no forwarding
     * override here, so callers must use these names directly.
     */
    public abstract void injectConfirmDialog(ConfirmDialog instance);

    public abstract void injectInfoDialog(InfoDialog instance);

    public abstract void injectAppSuggestionFragment(AppSuggestionFragment instance);

    public abstract void injectDetailFragment(DetailFragment instance);

    public abstract void injectCollectionFragment(CollectionFragment instance);

    public abstract void injectRequestFragment(RequestFragment instance);

    public abstract void injectSearchFragment(SearchFragment instance);

    public abstract void injectEditorFragment(EditorFragment instance);

    public abstract void injectListWallpaperFragment(ListWallpaperFragment instance);

    /**
     * Entry point Hilt reads for a fragment's default view-model factories; it returns the
     * subclass's set as is.
     */
    @Override
    public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
        return fragmentFactorySet();
    }

    /**
     * Each bridge below keeps one interface's name and type, while the injection itself lives in
     * one abstract method; renaming an interface method means changing only its bridge.
     */
    @Override
    public void injectFragment(CollectionFragment fragment) {
        injectCollectionFragment(fragment);
    }

    @Override
    public void inject(PersonalizationFragment fragment) {
        injectPersonalizationFragment(fragment);
    }

    @Override
    public void injectEditor(EditorFragment target) {
        injectEditorFragment(target);
    }

    @Override
    public void onAttachFragment(AppSuggestionFragment fragment) {
        injectAppSuggestionFragment(fragment);
    }

    @Override
    public void onFragmentReady(SearchFragment fragment) {
        injectSearchFragment(fragment);
    }

    @Override
    public void bindFragment(ListWallpaperFragment fragment) {
        injectListWallpaperFragment(fragment);
    }

    @Override
    public void injectDetail(DetailFragment fragment) {
        injectDetailFragment(fragment);
    }
}
