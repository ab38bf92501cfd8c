/*
 * Binds one MoreAppModel to an icon, a name text view and a banner image. Those views and a
 * download button are passed to MoreAppBaseBinding, and this class keeps the outer container
 * itself. setMoreApp() stores the model and raises bit 0x1, and the constructor raises bit 0x2. A
 * pass takes and clears both bits under the lock, reads the model's name, thumbnail and
 * toUrl(true, true) value, and pushes them into the views, with Glide cropping the thumbnail to a
 * circle.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixbevia.video.wallpapers.BR;
import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.data.model.MoreAppModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import common.ui.binding.adapters.TextAdapters;
import androidx.databinding.DataBindingComponent;
import app.util.ViewUtils;

public class MoreAppItemBinding extends MoreAppBaseBinding {
    public static final SparseIntArray VIEW_INDEXES;

    public long dirtyFlags = -1;

    static {
        VIEW_INDEXES = new SparseIntArray();
        // Only the download button is found by id. Slots 0 to 3 have no id entry here and are
        // filled by mapBindings from the layout's own tags.
        VIEW_INDEXES.put(R.id.downloadButton, 4);
    }

    @NonNull
    public final ConstraintLayout container;

    public MoreAppItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEW_INDEXES));
    }

    private MoreAppItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0, (ImageView) bindings[1],
                (TextView) bindings[2],
                (ShapeableImageView) bindings[3],
                (MaterialButton) bindings[4]
        );
        // Icon, name and banner come from tagged slots, so their tags are cleared once found; the
        // download button, found by id, keeps its tag.
        this.iconImage.setTag(null);
        this.nameText.setTag(null);
        this.bannerImage.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long bufferedDirtyFlags;
        String moreAppName = null;
        String moreAppThumbnail = null;
        String bannerUrl = null;
        synchronized (this) {
            bufferedDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The model is read outside the lock. If setMoreApp() runs after the flags are cleared,
        // its bit 0x1 is raised again and a later pass picks up the new model.
        MoreAppModel moreApp = this.moreApp;
        if ((bufferedDirtyFlags & 0x3L) != 0L) {
            // A null model leaves all three strings null; the second block still runs and passes
            // those nulls to the views.
            if (moreApp != null) {
                moreAppName = moreApp.getName();
                moreAppThumbnail = moreApp.getThumbnail();
                bannerUrl = moreApp.toUrl(true, true);
            }
        }

        if ((bufferedDirtyFlags & 0x3L) != 0L) {
            // load the thumbnail into the icon view
            RequestBuilder<Drawable> request = Glide.with(iconImage.getContext()).asDrawable();
            request = request.load(moreAppThumbnail);
            request.circleCrop().into(iconImage);
            TextAdapters.bindText(nameText, moreAppName);
            ViewUtils.bindUrl(bannerImage, bannerUrl);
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

    @Override
    public void setMoreApp(@Nullable MoreAppModel moreApp) {
        this.moreApp = moreApp;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.moreApp);
        super.requestRebind();
    }
}
