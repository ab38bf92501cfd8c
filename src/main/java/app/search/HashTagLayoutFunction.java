/*
 * Kotlin one-argument function that maps any view type to the single suggestion-row layout, so
 * every HashTagAdapter row uses that layout.
 */
package app.search;

import com.ixbevia.video.wallpapers.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HashTagLayoutFunction extends Lambda<Integer> implements Function1<Integer, Integer> {
    public static final HashTagLayoutFunction INSTANCE = new HashTagLayoutFunction();

    public HashTagLayoutFunction() {
        // Arity 1 matches Function1.
        super(1);
    }

    @Override
    public Integer invoke(Integer integer) {
        return R.layout.item_suggest_search;
    }
}
