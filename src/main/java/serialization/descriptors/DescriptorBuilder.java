/*
 * Collects a descriptor's elements in parallel lists. addElement appends the name, the descriptor,
 * an empty annotation list and a false optional flag at the same position, so index i means the
 * same element in every list. uniqueNames rejects a repeated name before anything is appended.
 */
package serialization.descriptors;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import strings.StringUtils;

public final class DescriptorBuilder {
    public final String serialName;
    public final ArrayList elementNames;
    public final HashSet uniqueNames;
    public final ArrayList elementDescriptors;
    public final ArrayList elementAnnotations;
    public final ArrayList elementOptionality;

    public DescriptorBuilder(String serialName) {
        Intrinsics.checkNotNullParameter(serialName, "serialName");
        this.serialName = serialName;
        elementNames = new ArrayList<>();
        uniqueNames = new HashSet<>();
        elementDescriptors = new ArrayList<>();
        elementAnnotations = new ArrayList<>();
        elementOptionality = new ArrayList<>();
    }

    // Имя элемента должно быть уникальным в пределах дескриптора
    public static void addElement(DescriptorBuilder builder, String elementName, SerialDescriptor descriptor) {
        EmptyList annotations = EmptyList.INSTANCE;
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // HashSet.add returns false for a name already present, and the throw comes before any
        // list changes, so the lists stay aligned. For example, adding id twice to a builder named
        // User fails with Element with name 'id' is already registered in User.
        if (!builder.uniqueNames.add(elementName)) {
            String message = StringUtils.newBuilder("Element with name '", elementName, "' is already registered in ")
                    .append(builder.serialName).toString();
            throw new IllegalArgumentException(message.toString());
        }
        builder.elementNames.add(elementName);
        builder.elementDescriptors.add(descriptor);
        builder.elementAnnotations.add(annotations);
        Boolean isOptional = false;
        builder.elementOptionality.add(isOptional);
    }
}
