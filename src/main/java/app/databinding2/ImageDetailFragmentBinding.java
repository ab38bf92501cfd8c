/*
 * Finds eight views of an image detail layout, passes seven to AbstractImageDetailBinding and
 * keeps the outer container itself. The private constructor casts the slots that mapBindings
 * fills, tags the root with this binding, sets a pending flag and asks for a pass.
 * executeBindings() clears that flag, which is all a pass does here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.ixbevia.video.wallpapers.R;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.databinding.DataBindingComponent;

public class ImageDetailFragmentBinding extends AbstractImageDetailBinding {
    public static final SparseIntArray VIEW_INDEXES;
    public long dirtyFlags = -1;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.setWallpaperButton, 7);
        VIEW_INDEXES.put(R.id.previewLayout, 6);
        VIEW_INDEXES.put(R.id.previewCheckbox, 5);
        VIEW_INDEXES.put(R.id.titleTv, 4);
        VIEW_INDEXES.put(R.id.backButton, 3);
        VIEW_INDEXES.put(R.id.containerTop, 2);
        VIEW_INDEXES.put(R.id.imageViewFull, 1);
    }

    @NonNull
    public final ConstraintLayout container;

    public ImageDetailFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Eight slots cover indexes 0 to 7. VIEW_INDEXES fills 1 to 7, and slot 0, which has no id
        // entry, is read as the container below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, VIEW_INDEXES));
    }

    private ImageDetailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: 3, 2, 1, 5, 6, 7, and
        // last 4, which is the title.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[3]
                , (ConstraintLayout) bindings[2]
                , (GestureImageView) bindings[1]
                , (MaterialCheckBox) bindings[5]
                , (FrameLayout) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
        );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        // Lets the library find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Set under the same lock as executeBindings() and hasPendingBindings(). The value 0x1 keeps
        // hasPendingBindings() true until the first pass.
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int index, Object data, int fieldId) {
        return false;
    }
}
