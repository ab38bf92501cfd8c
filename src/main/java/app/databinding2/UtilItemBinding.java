/*
 * Finds an icon, a name text view and an action button of one item layout, passes them to
 * AbstractUtilItemBinding and keeps the outer ConstraintLayout itself. The constructor tags the
 * root with this binding, raises a pending flag and requests a pass, which only clears that flag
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

import com.ixbevia.video.wallpapers.R;

import androidx.databinding.DataBindingComponent;

public class UtilItemBinding extends AbstractUtilItemBinding {

    public static final SparseIntArray VIEW_INDEXES;

    public long dirtyFlags = -1;

    static {
        VIEW_INDEXES = new SparseIntArray();
        // Ids map to slots 1 to 3 in the order the constructor passes them; slot 0 has no entry.
        VIEW_INDEXES.put(R.id.itemIcon, 1);
        VIEW_INDEXES.put(R.id.name, 2);
        VIEW_INDEXES.put(R.id.utilButton, 3);
    }

    @NonNull
    public final ConstraintLayout container;

    public UtilItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots cover indexes 0 to 3, one more than the largest index here.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEW_INDEXES));
    }

    private UtilItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0, (ImageView) bindings[1],
                (TextView) bindings[2],
                (ImageButton) bindings[3]
        );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Set under the same lock as executeBindings() and hasPendingBindings(). The value 0x1 keeps
            // hasPendingBindings() true until the first pass.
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
