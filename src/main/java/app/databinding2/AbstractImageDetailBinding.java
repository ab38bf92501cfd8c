/*
 * Gives typed, final access to seven views of one image screen layout: a back button, a top
 * container, a gesture image view, a preview checkbox and its frame, and two text views. A
 * concrete subclass finds the views and hands them to the constructor, and the fields are never
 * reassigned.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class AbstractImageDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ConstraintLayout containerTop;

    @NonNull
    public final GestureImageView imageViewFull;

    @NonNull
    public final MaterialCheckBox previewCheckbox;

    @NonNull
    public final FrameLayout previewLayout;

    @NonNull
    public final TextView setWallpaperButton;

    @NonNull
    public final TextView titleTv;

    /**
     * Arguments bind by position in this order, so a subclass passing array slots must follow the
     * parameter order, not the order of its slot indexes.
     */
    public AbstractImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageButton backButton, ConstraintLayout containerTop, GestureImageView imageViewFull,
                                         MaterialCheckBox previewCheckbox, FrameLayout previewLayout, TextView setWallpaperButton,
                                         TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.containerTop = containerTop;
        this.imageViewFull = imageViewFull;
        this.previewCheckbox = previewCheckbox;
        this.previewLayout = previewLayout;
        this.setWallpaperButton = setWallpaperButton;
        this.titleTv = titleTv;
    }

}
