/*
 * Wraps a PluginGeneratedSerialDescriptor and a class reference as one descriptor. Its name is the
 * delegate's name followed by the result of kClass.c() in angle brackets. Element lookups, kind
 * and count come from the delegate's fields. Annotations are always empty, and g and i return
 * false. Equality needs an equal delegate and an equal kClass.
 */
package serialization.descriptors;

import java.util.List;

import k3.E_2;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ContextDescriptor implements SerialDescriptor {
    public final PluginGeneratedSerialDescriptor delegate;
    public final A9.e_2 kClass;
    public final String serialName;

    public ContextDescriptor(PluginGeneratedSerialDescriptor delegate, A9.e_2 kClass) {
        this.delegate = delegate;
        this.kClass = kClass;
        // Computed once here. For example, a delegate named Box with kClass.c() returning Item
        // gives Box<Item>.
        serialName = delegate.serialName + "<" + kClass.c() + ">";
    }

    @Override
    public final int getElementIndex(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return delegate.getElementIndex(name);
    }

    @Override
    public final String getSerialName() {
        return serialName;
    }

    @Override
    public final E_2 getKind() {
        return delegate.kind;
    }

    @Override
    public final List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final int getElementsCount() {
        return delegate.elementsCount;
    }

    @Override
    public final boolean equals(Object o) {
        ContextDescriptor other;
        if (o instanceof ContextDescriptor) {
            other = (ContextDescriptor) o;
        } else {
            other = null;
        }
        boolean result = false;
        if (other == null) {
            return false;
        }
        return delegate.equals(other.delegate) && other.kClass.equals(kClass) ? true : result;
    }

    @Override
    public final String getElementName(int index) {
        // These index methods read the delegate's arrays directly, so an index outside an array's
        // bounds throws ArrayIndexOutOfBoundsException.
        return delegate.elementNames[index];
    }

    @Override
    public final boolean g() {
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * kClass.hashCode() + serialName.hashCode(), with int overflow wrapping
        // around. serialName is derived from the delegate and kClass, the same two values that
        // equals compares.
        int hash = kClass.hashCode() * 31;
        return serialName.hashCode() + hash;
    }

    @Override
    public final boolean i() {
        return false;
    }

    @Override
    public final List getElementAnnotations(int index) {
        return delegate.elementAnnotations[index];
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        return delegate.elementDescriptors[index];
    }

    @Override
    public final boolean isElementOptional(int index) {
        return delegate.elementOptionality[index];
    }

    @Override
    public final String toString() {
        return "ContextDescriptor(kClass: " + kClass + ", original: " + delegate + ")";
    }
}
