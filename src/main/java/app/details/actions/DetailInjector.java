/*
 * Has DetailFragment injected, once, on its first attach.
 */
package app.details.actions;

/**
 * Injects the DetailFragment, the first time it is attached.
 */
public interface DetailInjector {
    void injectDetail(DetailFragment fragment);
}
