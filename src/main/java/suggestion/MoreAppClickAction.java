package suggestion;

import analytics.AnalyticsTracker;
import app.ui.FileUtils;

import com.ixbevia.video.wallpapers.data.model.CategoryModel;
import com.ixbevia.video.wallpapers.data.model.MoreAppModel;

import n.r;
import n.y.b.p;
import n.y.c.j;
import n.y.c.k;

/**
 * Stateless handler shared as INSTANCE. It opens the model's URL and logs a GPlayMore event with
 * its id and name.
 */
public final class MoreAppClickAction extends k implements p<Integer, MoreAppModel, r> {
    public static final MoreAppClickAction INSTANCE = new MoreAppClickAction();

    public MoreAppClickAction() {
        super(2);
    }

    @Override
    public r g(Integer position, MoreAppModel moreAppModel) {
        // The position is only unboxed, so a null position throws NullPointerException.
        position.intValue();
        CategoryModel categoryModel = moreAppModel;
        j.e(categoryModel, "moreAppModel");
        FileUtils.openUrl(categoryModel.getUrl());

        AnalyticsTracker.Companion.logEvent$default(AnalyticsTracker.companion, AnalyticsTracker.EventType.GPlayMore, categoryModel.getId(), categoryModel.getName(), 0L, 8);
        return r.a;
    }
}
