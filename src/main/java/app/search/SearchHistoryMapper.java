/*
 * Converts a list of saved search-history records into HashTags entries, and its shared INSTANCE
 * serves as an RxJava mapping function.
 */
package app.search;

import com.ixbevia.video.wallpapers.data.model.HashTags;
import com.ixbevia.video.wallpapers.data.model.SearchHistoryModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SearchHistoryMapper<T, R> implements Function {
    public static final SearchHistoryMapper INSTANCE = new SearchHistoryMapper<>();

    @Override // io.reactivex.functions.Function
    public Object apply(Object o) {
        List<SearchHistoryModel> histories = (List<SearchHistoryModel>) o;
        // The list is sized to the input's size, or to 10 when the input is not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(histories, 10));
        for (SearchHistoryModel searchHistoryModel : histories) {
            HashTags hashTags = new HashTags(0L, null, null, null, 15, null);
            hashTags.setName(searchHistoryModel.getName());
            // Each entry is flagged as history, which lets code reading the list tell these
            // entries apart from other hashtags.
            hashTags.isHistory = true;
            hashTags.setHashTag(searchHistoryModel.getQuery());
            arrayList.add(hashTags);
        }
        return arrayList;
    }
}
