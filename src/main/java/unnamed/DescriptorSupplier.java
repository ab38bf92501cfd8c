/*
 * Supplies a stored object as a Kotlin reflection parameter descriptor through the zero-argument
 * Function0 interface, switching on an index fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.ParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;

/**
 * Both indices return target as a ReceiverParameterDescriptor. The cast fails if target is any other type.
 */
public final class DescriptorSupplier extends Lambda<ParameterDescriptor> implements Function0<ParameterDescriptor> {
    public final int index;
    public final Object target;

    public DescriptorSupplier(int index, Object target) {
        // Zero is the lambda's arity, matching the no-argument invoke.
        super(0);
        this.index = index;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ParameterDescriptor invoke() {
        int i = this.index;
        if (i == 0) {
            return (ReceiverParameterDescriptor) this.target;
        }
        if (i == 1) {
            return (ReceiverParameterDescriptor) this.target;
        }
        // An index other than 0 or 1 throws a NullPointerException, so no descriptor is returned.
        throw null;
    }
}
