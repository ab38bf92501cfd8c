/*
 * Deletes one search-history entry, matched by its request string, through the DAO.
 */
package app.search

import com.ixbevia.video.wallpapers.ui.search.SearchViewModel

internal suspend fun SearchViewModel.removeFromSearchHistory(request: String) {
    database.searchHistoryDao().remove(request)
}
