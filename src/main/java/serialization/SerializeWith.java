/*
 * Runtime-retained annotation that names the serializer class for the annotated element.
 */
package serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializeWith {
    /**
     * Defaults to the Serializer interface itself when no class is given.
     */
    Class with() default Serializer.class;
}
