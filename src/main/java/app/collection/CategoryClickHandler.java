/*
 * Click callback for category tiles that opens a wallpaper list for the tapped category. It builds
 * a ListWallpaperFragment of type CATEGORY for that model and pushes it through the host
 * fragment's navigator, using the host view's id as the container. When the navigator is null the
 * click does nothing.
 */
package app.collection;

import android.view.View;

import com.ixbevia.video.wallpapers.data.model.CategoryModel;

import app.list.rx.ListWallpaperFragment;
import app.list.rx.ScreenType;
import e.a.a.a.a.fragment.FragmentNavigator;
import app.ui.fragment.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class CategoryClickHandler extends Lambda<Unit> implements Function3<View, Integer, CategoryModel, Unit> {
    public final CollectionFragment fragment;
    
    @Override
    public Unit invoke(View itemView, Integer position, CategoryModel categoryModel) {
        position.intValue();
	    
	    ListWallpaperFragment screen = ListWallpaperFragment.factory.newInstance(
			    ScreenType.CATEGORY, categoryModel
	    );
	    BaseFragment base = this.fragment;
	    View view = base.getView();
	    // Falls back to container id 0 when getView() is null.
	    int containerId = view != null ? view.getId() : 0;
	    FragmentNavigator navigator = base.getNavigator();
	    if (navigator != null) {
		    navigator.pushFragment(screen, null, "ListWallpaperFragment", true, containerId, false);
	    }
	
	    return Unit.INSTANCE;
    }
    
    public CategoryClickHandler(CollectionFragment fragment) {
        // The arity of 3 matches the three parameters of Function3.invoke.
        super(3);
        this.fragment = fragment;
    }
}
