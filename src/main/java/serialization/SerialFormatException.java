/*
 * Minimal SerializationException subtype that carries only a message.
 */
package serialization;

import kotlinx.serialization.SerializationException;

public class SerialFormatException extends SerializationException {
    public SerialFormatException(String str) {
        super(str);
    }
}
