/*
 * Four shared instances, k through n, each constructed with type 7 through StructureKindBase.
 */
package serialization.descriptors;

public final class StructureKind extends StructureKindBase {
    public static final StructureKind k = new StructureKind(7);
    public static final StructureKind l = new StructureKind(7);
    public static final StructureKind m = new StructureKind(7);
    public static final StructureKind n = new StructureKind(7);

    public StructureKind(int type) {
        super(type);
    }
}
