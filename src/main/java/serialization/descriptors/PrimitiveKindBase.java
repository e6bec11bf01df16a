/*
 * Abstract parent of PrimitiveKind that passes the type number to the E_2 constructor.
 */
package serialization.descriptors;

import k3.E_2;

public abstract class PrimitiveKindBase extends E_2 {
    public PrimitiveKindBase(int type) {
        super(type);
    }
}
