/*
 * Injection entry point that the generated component implements for CollectionFragment.
 */
package app.collection;

public interface FragmentInjector {
    void injectFragment(CollectionFragment fragment);
}
