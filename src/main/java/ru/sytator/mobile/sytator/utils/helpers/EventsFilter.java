/*
 * Gathers type strings and a bookmark flag through the nested Builder, whose build() passes both
 * to the private constructor; callers then read the types back as an array along with the flag.
 */
package ru.sytator.mobile.sytator.utils.helpers;

import java.util.ArrayList;
import java.util.List;

public class EventsFilter {
    private final List<String> whoTypes;

    private final boolean isBookmarked;

    public static final String EVENTS_FILTER_PROPERTIES =
            "events_filter_properties";

    private EventsFilter(List<String> whoTypes, boolean isBookmarked) {
        this.whoTypes = whoTypes;
        this.isBookmarked = isBookmarked;
    }

    /**
     * Copies the list into a new array, so writes to the array leave the list untouched; an empty
     * list gives a zero-length array.
     */
    public String[] getWhoTypesArray() {
        String[] types = new String[whoTypes.size()];
        for (int i = 0; i < whoTypes.size(); i++) {
            types[i] = whoTypes.get(i);
        }
        return types;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    public static class Builder {
        private final List<String> includeTypes;

        private boolean isBookmarked;

        public Builder() {
            includeTypes = new ArrayList<>();
            isBookmarked = false;
        }

        /**
         * Nulls are dropped; duplicates are kept in insertion order.
         */
        public void includeType(String s) {
            if (s != null) {
                includeTypes.add(s);
            }
        }

        public void isBookmarked(boolean isBookmarked) {
            this.isBookmarked = isBookmarked;
        }

        /**
         * The builder's own list is passed on without a copy, so types included after build() also
         * appear in that filter.
         */
        public EventsFilter build() {
            return new EventsFilter(includeTypes, isBookmarked);
        }
    }
}
