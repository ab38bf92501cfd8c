/*
 * Single-method callback that receives a SearchFragment instance.
 */
package app.search;

public interface SearchFragmentCallback {
    void onFragmentReady(SearchFragment fragment);
}
