/*
 * Contract for a serializer that writes a value through an Encoder, reads one back through a
 * Decoder, and exposes its SerialDescriptor.
 */
package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public interface Serializer {
    /**
     * Values are untyped Object, so callers must cast the decoded result.
     */
    Object deserialize(Decoder decoder);

    SerialDescriptor getDescriptor();

    void serialize(Encoder encoder, Object value);
}
