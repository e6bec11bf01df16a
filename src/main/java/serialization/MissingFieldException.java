/*
 * Serialization error that carries the list of fields found missing, along with a message and an
 * optional cause of the same type.
 */
package serialization;

import java.util.ArrayList;

import kotlinx.serialization.SerializationException;

public final class MissingFieldException extends SerializationException {
    /**
     * Raw list of the missing fields, stored exactly as the caller passed it.
     */
    public final ArrayList missingFields;

    public MissingFieldException(ArrayList missingFields, String str, MissingFieldException cause) {
        super(str, cause);
        this.missingFields = missingFields;
    }
}
