/*
 * Gives typed, final access to the image view and title text view of one list item layout, set
 * once by the constructor from views a concrete subclass such as LinearItemBinding has already
 * found.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageTitleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleTv;

    public AbstractImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView imageView, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleTv = titleTv;
    }

}
