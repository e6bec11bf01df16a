/*
 * Maps each event type to its stored string. getDbValue gives the string for a constant, and
 * Companion.fromDb walks values() to turn a stored string back into a constant.
 */
package eventsfilter;

/**
 * Тип события для фильтра. {@link #value} - значение поля whoTag события в базе
 * ("motion", "human", "sound"); в настройках фильтра тип хранится своим именем (MOTION ...).
 */
public enum EventType {
    MOTION("motion"),
    HUMAN("human"),
    SOUND("sound");

    public static final Companion Companion = new Companion();

    public final String value;

    EventType(String value) {
        this.value = value;
    }

    public String getDbValue() {
        return value;
    }

    public static final class Companion {

        private Companion() {
        }

        /** Тип по значению из базы, или null для любого другого значения. */
        public EventType fromDb(String value) {
            for (EventType type : values()) {
                // equals is called on the constant's value, so a null argument matches nothing and
                // case must match exactly: "Motion" gives null.
                if (type.value.equals(value)) {
                    return type;
                }
            }
            return null;
        }
    }
}
