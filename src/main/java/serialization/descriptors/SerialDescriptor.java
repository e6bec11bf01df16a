/*
 * Describes a serialized type by name, kind and indexed elements. Each element index reaches that
 * element's name, descriptor, annotations and optional flag.
 */
package serialization.descriptors;

import java.util.List;

import k3.E_2;

public interface SerialDescriptor {
    int getElementIndex(String name);

    String getSerialName();

    E_2 getKind();

    List getAnnotations();

    int getElementsCount();

    String getElementName(int index);

    boolean g();

    boolean i();

    List getElementAnnotations(int index);

    SerialDescriptor getElementDescriptor(int index);

    boolean isElementOptional(int index);
}
