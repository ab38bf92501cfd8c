/*
 * Gives typed, final access to the single text view of a tag layout, set once by the constructor;
 * TagCardBinding supplies it from its mapped slot 1.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTagBinding extends ViewDataBinding {

    @NonNull
    public final TextView tagText;

    public AbstractTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagText = tagText;
    }

}
