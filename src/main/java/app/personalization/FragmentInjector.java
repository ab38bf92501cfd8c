/*
 * Injection entry point that the Hilt component is cast to, so that it can fill a
 * PersonalizationFragment's injected fields.
 */
package app.personalization;

public interface FragmentInjector {
    void inject(PersonalizationFragment personalizationFragment);
}
