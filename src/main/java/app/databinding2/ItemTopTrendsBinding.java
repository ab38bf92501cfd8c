/*
 * Gives the top-trend row's binding a static inflate that builds it from item_top_trends.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixbevia.video.wallpapers.R;

/** The binding of item_top_trends (its data-binding name); TopTrendItemBinding is the one the layout mapper makes. */
public abstract class ItemTopTrendsBinding extends AbstractTopTrendBinding {

    /**
     * Only forwards every argument, the image and the title view included, to the base
     * constructor.
     */
    public ItemTopTrendsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount, imageView, titleText);
    }

    /**
     * Inflates through the library's default binding component; with attachToViewGroup false,
     * viewGroup only supplies layout params and the caller must add the view.
     */
    @NonNull
    public static ItemTopTrendsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_top_trends, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }
}
