/*
 * Abstract parent of PolymorphicKind that passes the type number to the E_2 constructor.
 */
package serialization.descriptors;

import k3.E_2;

public abstract class PolymorphicKindBase extends E_2 {
    public PolymorphicKindBase(int type) {
        super(type);
    }
}
