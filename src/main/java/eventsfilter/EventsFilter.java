/*
 * Immutable value holding the event types chosen in the filter dialog and whether only bookmarked
 * events are wanted; FilterClickListener builds one on save.
 */
package eventsfilter;

import java.util.LinkedHashSet;

public class EventsFilter {

    public final LinkedHashSet<EventType> types;
    public final boolean isBookmarked;

    public EventsFilter(LinkedHashSet<EventType> types, boolean isBookmarked) {
        this.types = types;
        this.isBookmarked = isBookmarked;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof EventsFilter)) {
            return false;
        }

        EventsFilter other = (EventsFilter) obj;

        // Set equality ignores insertion order, so filters with the same types added in a
        // different order are equal.
        if (!types.equals(other.types)) {
            return false;
        }

        return isBookmarked == other.isBookmarked;
    }

    @Override
    public int hashCode() {
        // Both fields feed the hash so equal filters hash alike; the flag adds 1231 when true and
        // 1237 when false.
        return (types.hashCode() * 31) + Boolean.hashCode(isBookmarked);
    }

    @Override
    public String toString() {
        return "EventsFilter(" +
                "types=" + types +
                ", " +
                "isBookmarked=" + isBookmarked +
                ")";
    }
}
