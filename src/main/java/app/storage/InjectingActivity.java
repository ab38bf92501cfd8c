package app.storage;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.ui.base.BaseBindingActivity;
import viewmodel.PremiumViewModel;

import com.ixbevia.video.wallpapers.ui.main.MainActivity;

import e.g.b.d.e.a.tm1;

import t.r.e0;

/** Base for MainActivity that injects its dependencies before initialization. */
public abstract class InjectingActivity<T extends ViewDataBinding, V extends PremiumViewModel> extends BaseBindingActivity<T,V> implements v.a.b.b<Object> {
    // Component manager to handle the injection and creation of the dependencies.
    public volatile v.a.a.b.c.a componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object d() {
        // The volatile field and the lock together ensure only one manager is created, and other
        // threads see it fully built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new v.a.a.b.c.a(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public e0.b g() {
        // When this lookup returns null, the inherited factory is used.
        e0.b result = tm1.w1(tm1.Z0(this, v.a.a.b.b.a.class).a());
        if (result != null) {
            return result;
        }

        return super.g();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((MainActivityInjector) d()).inject((MainActivity) this);
        // Injection must run before this call so that base initialization sees injected fields.
        super.onCreate(savedInstanceState);
    }
}
