/*
 * Single-argument function that casts its argument to DescriptorBuilder, checks that it is
 * non-null, adds nothing to it and returns Unit. INSTANCE is the shared copy.
 */
package serialization.descriptors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NullBuilderAction extends Lambda implements Function1 {
    public static final NullBuilderAction INSTANCE = new NullBuilderAction(1);

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((DescriptorBuilder) o, "$this$null");
        return Unit.INSTANCE;
    }

    public NullBuilderAction(int arity) {
        super(arity);
    }
}
