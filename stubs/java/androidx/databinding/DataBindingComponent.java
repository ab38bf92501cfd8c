// Stand-in for the data-binding library (androidx.databinding, not served): the component type that bindings receive; this app's layouts use no instance binding adapters, so it declares none.
package androidx.databinding;

public interface DataBindingComponent {
}
