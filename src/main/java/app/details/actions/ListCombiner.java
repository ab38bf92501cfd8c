/*
 * Zip function for HashTagLoader that receives the video list and then the image list, in the
 * order they are passed to Single.zip. It returns a Pair of the query's refresh flag and the view
 * model's pageWallpapers result, which is the shape ListResultConsumer reads.
 */
package app.details.actions;

import java.util.List;

public final class ListCombiner<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public final kotlin.Triple query;
    public final HashTagLoader loader;

    public ListCombiner(HashTagLoader hashTagLoader, kotlin.Triple query) {
        this.loader = hashTagLoader;
        this.query = query;
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        return combine(obj, obj2);
    }

    public Object combine(Object obj, Object obj2) {
        List list = (List) obj;
        List list2 = (List) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "t1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list2, "t2");
        return new kotlin.Pair<>(this.query.getThird(), this.loader.viewModel.pageWallpapers(list, list2, false));
    }
}
