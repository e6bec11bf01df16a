/*
 * Nine shared instances, k through s, all constructed with type 7 through PrimitiveKindBase. The
 * type number alone therefore does not tell them apart.
 */
package serialization.descriptors;

public final class PrimitiveKind extends PrimitiveKindBase {
    public static final PrimitiveKind k = new PrimitiveKind(7);
    public static final PrimitiveKind l = new PrimitiveKind(7);
    public static final PrimitiveKind m = new PrimitiveKind(7);
    public static final PrimitiveKind n = new PrimitiveKind(7);
    public static final PrimitiveKind o = new PrimitiveKind(7);
    public static final PrimitiveKind p = new PrimitiveKind(7);
    public static final PrimitiveKind q = new PrimitiveKind(7);
    public static final PrimitiveKind r = new PrimitiveKind(7);
    public static final PrimitiveKind s = new PrimitiveKind(7);

    public PrimitiveKind(int type) {
        super(type);
    }
}
