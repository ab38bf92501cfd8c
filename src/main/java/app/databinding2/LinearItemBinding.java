/*
 * Binds an image view and a title text view of one list item, both passed to
 * AbstractImageTitleBinding, and keeps the outer LinearLayout itself. A pass copies and clears the
 * dirty flags under the lock. Then, if bit 0x1 or 0x2 was set, it hands null to
 * ViewUtils.bindUrl() and TextAdapters.bindText().
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import common.ui.binding.adapters.TextAdapters;
import androidx.databinding.DataBindingComponent;
import app.util.ViewUtils;

public class LinearItemBinding extends AbstractImageTitleBinding {

    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout container;

    public LinearItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // With no id table, mapBindings fills the three slots from the layout's own binding tags;
        // the constructor reads 0 as the container, 1 as the image and 2 as the title.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private LinearItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.imageView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleTv.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The mask 0x3 covers the 0x2 set by the constructor, so the first pass always binds: 0x2
        // & 0x3 = 0x2, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0L) {
            ViewUtils.bindUrl(this.imageView, null);
            TextAdapters.bindText(this.titleTv, null);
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
