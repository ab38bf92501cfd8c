/*
 * Finds the views of one layout by id, passes them to AbstractHomeBinding and tracks one
 * pending-pass flag. VIEW_INDEXES maps view ids to slots of the array that mapBindings fills, and
 * the private constructor casts the slots, tags the root, raises the flag and asks for a pass.
 * With no bound expressions, executeBindings() only clears the flag, under the same lock that
 * hasPendingBindings() takes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.ui.custom.BaseViewPager;
import com.ixbevia.video.wallpapers.ui.custom.StatusBarView;
import com.ixbevia.video.wallpapers.ui.custom.TabBarLayout;

import androidx.databinding.DataBindingComponent;

public class HomeFragmentBinding extends AbstractHomeBinding {

    public static final SparseIntArray VIEW_INDEXES;
    public long dirtyFlags = -1;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.homeViewPager, 4);
        VIEW_INDEXES.put(R.id.homeTabLayout, 3);
        VIEW_INDEXES.put(R.id.statusBar, 2);
        VIEW_INDEXES.put(R.id.homeFragmentLayout, 1);
    }

    public HomeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The slot count 5 must exceed the largest index in VIEW_INDEXES, here 4; slot 0 has no id
        // entry.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEW_INDEXES));
    }

    private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (TabBarLayout) bindings[3], (BaseViewPager) bindings[4], (FrameLayout) bindings[0], (StatusBarView) bindings[2]);
        this.fragmentLayout.setTag(null);
        // Tagging the root with this binding lets the library find it again from the view, as
        // DataBindingUtil.getBinding() does.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // The -1 initializer runs after the superclass constructor, so this value replaces it;
            // 0x1 keeps hasPendingBindings() true until the first pass.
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
