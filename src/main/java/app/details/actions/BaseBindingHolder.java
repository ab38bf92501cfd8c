/*
 * A pager page holder built from a data-binding object's root view, which can own one Rx
 * subscription and cancel it on request.
 */
package app.details.actions;

import androidx.databinding.ViewDataBinding;

import app.ui.gridadapter.PagerAdapterBase;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public class BaseBindingHolder extends PagerAdapterBase.PageViewHolder {
    public Disposable disposable;

    public BaseBindingHolder(ViewDataBinding
                                     binding) {
        super(binding.getRoot());
        // The null check runs after super, so a null binding has already failed in getRoot with a
        // NullPointerException.
        Intrinsics.checkNotNullParameter(binding, "binding");
    }

    /**
     * Disposes the held subscription, if any, and clears the field, so a repeat call does nothing
     * and a new subscription can be stored.
     */
    public void dispose() {
        Disposable subscription = disposable;
        if (subscription != null) {
            subscription.dispose();
        }
        disposable = null;
    }
}
