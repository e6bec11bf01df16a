/*
 * Two shared instances, k and l, both constructed with type 7 through PolymorphicKindBase.
 */
package serialization.descriptors;

public final class PolymorphicKind extends PolymorphicKindBase {
    public static final PolymorphicKind k = new PolymorphicKind(7);
    public static final PolymorphicKind l = new PolymorphicKind(7);

    public PolymorphicKind(int type) {
        super(type);
    }
}
