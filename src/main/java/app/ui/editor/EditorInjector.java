/*
 * Injection entry point that fills an EditorFragment's dependencies.
 */
package app.ui.editor;

public interface EditorInjector {
    void injectEditor(EditorFragment target);
}
