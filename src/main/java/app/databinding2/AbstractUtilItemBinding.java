/*
 * Gives typed, final access to an icon image view, a name text view and an action button of one
 * item layout, each set once by the constructor from views a subclass has found.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractUtilItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView itemIcon;

    @NonNull
    public final TextView nameText;

    /** The same views as itemIcon and nameText, under the names the hashtag adapter uses. */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageButton utilButton;

    /**
     * Five fields hold at most three distinct views, since itemIcon and name are each stored
     * twice.
     */
    public AbstractUtilItemBinding(Object bindingComponent, View root, int localFieldCount,
                                      ImageView itemIcon, TextView name, ImageButton utilButton) {
        super(bindingComponent, root, localFieldCount);
        this.itemIcon = itemIcon;
        this.nameText = name;
        this.icon = itemIcon;
        this.name = name;
        this.utilButton = utilButton;
    }

}
