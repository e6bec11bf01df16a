/*
 * Abstract parent of StructureKind that passes the type number to the E_2 constructor.
 */
package serialization.descriptors;

import k3.E_2;

public abstract class StructureKindBase extends E_2 {
    public StructureKindBase(int type) {
        super(type);
    }
}
