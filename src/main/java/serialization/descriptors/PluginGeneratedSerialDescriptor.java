/*
 * Turns a DescriptorBuilder into fixed arrays of names, descriptors, annotation lists and optional
 * flags in the builder's order. One index therefore selects the same element in each array. The
 * constructor also builds a set of the names, a name-to-position map for getElementIndex and an
 * array of type parameters. Equality compares serial name, type parameters, count, and each
 * element descriptor's serial name and kind. hashCode comes from a lazily computed value.
 */
package serialization.descriptors;

import functions.ToStringFunction;

import providers.LazyInitializer;

import text.StringBuilders;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k3.E_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PluginGeneratedSerialDescriptor implements SerialDescriptor, Y9.j_2 {
    public final String serialName;
    public final E_2 kind;
    /**
     * Taken from the caller rather than counted from the builder. equals compares this number and
     * loops up to it.
     */
    public final int elementsCount;
    public final HashSet serialNames;
    public final String[] elementNames;
    public final SerialDescriptor[] elementDescriptors;
    public final List[] elementAnnotations;
    public final boolean[] elementOptionality;
    public final Map nameToIndex;
    public final SerialDescriptor[] typeParameters;
    public final Lazy lazyHashCode;

    public PluginGeneratedSerialDescriptor(String serialName, E_2 kind, int elementsCount, List typeParameters,
            DescriptorBuilder builder) {
        Intrinsics.checkNotNullParameter(serialName, "serialName");
        this.serialName = serialName;
        this.kind = kind;
        this.elementsCount = elementsCount;
        ArrayList names = builder.elementNames;
        Intrinsics.checkNotNullParameter(names, "<this>");
        HashSet set = new HashSet<>(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(names, 12)));
        m9.l_2.w0(names, set);
        serialNames = set;
        int index = 0;
        this.elementNames = (String[]) names.toArray(new String[0]);
        this.elementDescriptors = Y9.T_2.c(builder.elementDescriptors);
        elementAnnotations = (List[]) builder.elementAnnotations.toArray(new List[0]);
        ArrayList optionality = builder.elementOptionality;
        Intrinsics.checkNotNullParameter(optionality, "<this>");
        // Unboxes each Boolean in list order. index advances with the iterator, so flags[i]
        // matches elementNames[i].
        boolean[] flags = new boolean[optionality.size()];
        Iterator iterator = optionality.iterator();
        while (iterator.hasNext()) {
            flags[index] = (Boolean) iterator.next();
            index++;
        }
        elementOptionality = flags;
        String[] elementNames = this.elementNames;
        Intrinsics.checkNotNullParameter(elementNames, "<this>");
        // Индекс каждого имени элемента для поиска по имени
        H9.p indexed = new H9.p(3, new H9.m_2(6, elementNames));
        ArrayList pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indexed, 10));
        Iterator iterator1 = indexed.iterator();
        while (true) {
            H9.b_2 indexedIterator = (H9.b_2) iterator1;
            if (!indexedIterator.b.hasNext()) {
                break;
            }
            // Each entry holds a position in a and a name in b. The pair is built name first, so
            // the map goes from name to position.
            m9.w_2 entry = (m9.w_2) indexedIterator.next();
            Object value = entry.b;
            Integer position = entry.a;
            pairs.add(new Pair(value, position));
        }
        // For names [id, name] the map is {id=0, name=1}.
        nameToIndex = MapsKt.toMap(pairs);
        this.typeParameters = Y9.T_2.c(typeParameters);
        lazyHashCode = LazyKt.lazy(new LazyInitializer(7, this));
    }

    @Override
    public final int getElementIndex(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Integer position = (Integer) nameToIndex.get(name);
        // An unknown name gives -3 instead of throwing; for example, looking up missing returns
        // -3.
        return position != null ? position.intValue() : -3;
    }

    @Override
    public final String getSerialName() {
        return serialName;
    }

    @Override
    public final E_2 getKind() {
        return kind;
    }

    @Override
    public final List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final int getElementsCount() {
        return elementsCount;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        // The same reference is equal at once. Otherwise the class, serial name, type parameters
        // and element count must all match.
        if (this != o) {
            if (o instanceof PluginGeneratedSerialDescriptor) {
                SerialDescriptor descriptor = (SerialDescriptor) o;
                String name = descriptor.getSerialName();
                if (Intrinsics.areEqual(serialName, name)) {
                    PluginGeneratedSerialDescriptor other = (PluginGeneratedSerialDescriptor) o;
                    if (Arrays.equals(typeParameters, other.typeParameters)) {
                        int otherCount = descriptor.getElementsCount();
                        int count = this.elementsCount;
                        if (count == otherCount) {
                            int i1 = 0;
                            while (true) {
                                if (i1 >= count) {
                                    return result;
                                }
                                SerialDescriptor[] descriptors = this.elementDescriptors;
                                // Element descriptors are compared by serial name and kind only,
                                // not by full equality. A mismatch in either, at any index, makes
                                // the result false.
                                if (!Intrinsics.areEqual(descriptors[i1].getSerialName(),
                                        descriptor.getElementDescriptor(i1).getSerialName())
                                        || !Intrinsics.areEqual(descriptors[i1].getKind(),
                                                descriptor.getElementDescriptor(i1).getKind())) {
                                    break;
                                }
                                i1++;
                            }
                        }
                    }
                }
            }
            // Reached from every failed check, including a mismatch found in the loop.
            result = false;
        }
        return result;
    }

    @Override
    public final String getElementName(int index) {
        return elementNames[index];
    }

    @Override
    public final boolean g() {
        return false;
    }

    @Override
    public final Set h() {
        return serialNames;
    }

    @Override
    public final int hashCode() {
        // LazyInitializer computes the value on the first call, and later calls reuse it.
        return ((Number) lazyHashCode.getValue()).intValue();
    }

    @Override
    public final boolean i() {
        return false;
    }

    @Override
    public final List getElementAnnotations(int index) {
        return elementAnnotations[index];
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        return elementDescriptors[index];
    }

    @Override
    public final boolean isElementOptional(int index) {
        return elementOptionality[index];
    }

    @Override
    public final String toString() {
        return m9.l_2.o0(E4.e_2.s0(0, elementsCount), ", ",
                StringBuilders.concat(new StringBuilder(), serialName, '('), ")", new ToStringFunction(15, this), 24);
    }
}
