/*
 * Gives typed, final access to the image view and title text view of one trend item layout, with
 * titleTv as a second name for the title. The static inflate() builds a binding for that layout
 * and lets the caller choose the parent and whether to attach.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixbevia.video.wallpapers.R;

import androidx.databinding.DataBindingUtil;

public abstract class AbstractTopTrendBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    /** The same view as titleText, under the name the adapters use. */
    @NonNull
    public final TextView titleTv;

    public AbstractTopTrendBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.titleTv = titleText;
    }

    @NonNull
    public static AbstractTopTrendBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_top_trends, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }
}
