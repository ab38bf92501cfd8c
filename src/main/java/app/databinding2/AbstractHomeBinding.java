/*
 * Gives typed, final access to five views of one screen layout: a root container, a tab bar, a
 * pager, a frame for fragments and a status bar view. A concrete subclass looks the views up and
 * passes them to the constructor, and no code here reassigns them.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixbevia.video.wallpapers.ui.custom.BaseViewPager;
import com.ixbevia.video.wallpapers.ui.custom.StatusBarView;
import com.ixbevia.video.wallpapers.ui.custom.TabBarLayout;

public abstract class AbstractHomeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TabBarLayout tabBarLayout;

    @NonNull
    public final BaseViewPager viewPager;

    @NonNull
    public final FrameLayout fragmentLayout;

    @NonNull
    public final StatusBarView statusBar;

    public AbstractHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ConstraintLayout container, TabBarLayout tabBarLayout,
                               BaseViewPager viewPager, FrameLayout fragmentLayout,
                               StatusBarView statusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tabBarLayout = tabBarLayout;
        this.viewPager = viewPager;
        this.fragmentLayout = fragmentLayout;
        this.statusBar = statusBar;
    }
}
