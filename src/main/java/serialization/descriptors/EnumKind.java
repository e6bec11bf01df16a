/*
 * A kind with two shared instances, k and l, both built with type 7.
 */
package serialization.descriptors;

import k3.E_2;

public final class EnumKind extends E_2 {
    public static final EnumKind k = new EnumKind(7);
    public static final EnumKind l = new EnumKind(7);

    public EnumKind(int type) {
        super(type);
    }
}
