/*
 * Stateless item callback for suggested apps: it opens the app's URL, logs an analytics event with
 * its id and name, and returns Unit.
 */
package suggestion;

import analytics.AnalyticsTracker;
import app.ui.FileUtils;

import com.ixbevia.video.wallpapers.data.model.CategoryModel;
import com.ixbevia.video.wallpapers.data.model.MoreAppModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MoreAppClickAction extends Lambda<Unit> implements Function2<Integer, MoreAppModel, Unit> {
    public static final MoreAppClickAction INSTANCE = new MoreAppClickAction();

    public MoreAppClickAction() {
        super(2);
    }

    @Override
    public Unit invoke(Integer position, MoreAppModel moreAppModel) {
        // The position is unboxed but not otherwise used, so a null position still fails here.
        position.intValue();
        // MoreAppModel is used through its CategoryModel type for the URL, id and name.
        CategoryModel categoryModel = moreAppModel;
        Intrinsics.checkNotNullParameter(categoryModel, "moreAppModel");
        FileUtils.openUrl(categoryModel.getUrl());

        AnalyticsTracker.Companion.logEvent$default(AnalyticsTracker.companion, AnalyticsTracker.EventType.GPlayMore, categoryModel.getId(), categoryModel.getName(), 0L, 8);
        return Unit.INSTANCE;
    }
}
