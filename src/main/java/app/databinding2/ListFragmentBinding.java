/*
 * Finds ten views of a list screen layout, passes nine to AbstractListFragmentBinding and keeps
 * the outermost layout as rootLayout. The private constructor casts each slot, tags the root with
 * this binding, raises a pending flag and asks for a pass. That pass only clears the flag again,
 * since nothing is bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.ui.custom.StatusBarView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.DataBindingComponent;

public class ListFragmentBinding extends AbstractListFragmentBinding {

    public static final SparseIntArray VIEW_INDEXES;

    public long dirtyFlags = -1;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.tvGuideWhenEmpty, 8);
        VIEW_INDEXES.put(R.id.ivEmptyList, 7);
        VIEW_INDEXES.put(R.id.recyclerView, 6);
        VIEW_INDEXES.put(R.id.recommendedTags, 5);
        VIEW_INDEXES.put(R.id.titleTv, 4);
        VIEW_INDEXES.put(R.id.backButton, 3);
        VIEW_INDEXES.put(R.id.header, 2);
        VIEW_INDEXES.put(R.id.statusBarView, 1);
        // Index 9 is added last but is a slot like the others, because the order of put() calls
        // does not matter in a SparseIntArray.
        VIEW_INDEXES.put(R.id.scrollTopButton, 9);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public ListFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Ten slots cover indexes 0 to 9; the count must exceed the largest index in VIEW_INDEXES.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, VIEW_INDEXES));
    }

    private ListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the parent's parameter order: slot 7 is the image, 5 the recommended
        // tags list, 6 the main list, 9 the floating button and 8 the guide text.
        super(bindingComponent, root,
                0, (ImageButton) bindings[3],
                (ConstraintLayout) bindings[2],
                (ImageView) bindings[7],
                (RecyclerView) bindings[5],
                (RecyclerView) bindings[6],
                (FloatingActionButton) bindings[9],
                (StatusBarView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[8]
        );
        // Slot 0 is read as rootLayout. It is separate from the inherited container, which holds
        // the header.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the library find this binding from the root view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
