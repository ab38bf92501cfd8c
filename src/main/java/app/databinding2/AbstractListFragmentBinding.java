/*
 * Gives typed, final access to nine views of one list screen layout: a back button, a header
 * container, an image view, two recycler views, a floating action button, a status bar view and
 * two text views. A concrete subclass resolves the views and passes them to the constructor, and
 * the fields are not reassigned afterwards.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.video.wallpapers.ui.custom.StatusBarView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AbstractListFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recommendedTags;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FloatingActionButton scrollTopButton;

    @NonNull
    public final StatusBarView statusBar;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView guideText;

    /**
     * Two parameter names differ from their fields: scrollTopView fills scrollTopButton and
     * tvGuideWhenEmpty fills guideText. Arguments bind by position, so callers must follow this
     * order whatever the names.
     */
    public AbstractListFragmentBinding(Object _bindingComponent,
                                          View _root, int _localFieldCount, ImageButton backButton,
                                          ConstraintLayout container, ImageView imageView,
                                          RecyclerView recommendedTags, RecyclerView recyclerView,
                                          FloatingActionButton scrollTopView, StatusBarView statusBar,
                                          TextView titleTv, TextView tvGuideWhenEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.container = container;
        this.imageView = imageView;
        this.recommendedTags = recommendedTags;
        this.recyclerView = recyclerView;
        this.scrollTopButton = scrollTopView;
        this.statusBar = statusBar;
        this.titleTv = titleTv;
        this.guideText = tvGuideWhenEmpty;
    }

}
