package app.ui.settings;

/**
 * The object returned by BaseFragment.getOrCreateComponent() must implement this, because injectContext casts to it.
 */
public interface SettingsFragmentInjector {
    void injectSettingsFragment(SettingsFragment target);
}
