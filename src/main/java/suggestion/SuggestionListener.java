/*
 * Injection entry point that receives an AppSuggestionFragment when HiltFragment attaches it.
 */
package suggestion;

public interface SuggestionListener {
    void onAttachFragment(AppSuggestionFragment appSuggestionFragment);
}
