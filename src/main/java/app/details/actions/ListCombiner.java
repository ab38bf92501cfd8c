package app.details.actions;

import java.util.List;

/**
 * Joins the video and image lists into pager items and keeps the third value of the query with the
 * result.
 */
public final class ListCombiner<T1, T2, R> implements w.a.x.b {
    public final n.n_2 $query;
    public final HashTagLoader this$0;

    public ListCombiner(HashTagLoader hashTagLoader, n.n_2 query) {
        this.this$0 = hashTagLoader;
        this.$query = query;
    }

    @Override
    public Object a(Object obj, Object obj2) {
        List list = (List) obj;
        List list2 = (List) obj2;
        n.y.c.j.e(list, "t1");
        n.y.c.j.e(list2, "t2");
        // The order matters: the first list is video, the second is image. pageWallpapers is
        // always called with false here.
        return new n.j<>(this.$query.h, this.this$0.viewModel.pageWallpapers(list, list2, false));
    }
}
