/*
 * Stand-in for material-calendarview's day facade (2.x API; see CalendarDay): the spans a
 * decorator adds to a day's number.
 */
package com.prolificinteractive.materialcalendarview;

import java.util.ArrayList;
import java.util.List;

public final class DayViewFacade {

    final List<Object> spans = new ArrayList<>();

    DayViewFacade() {
    }

    public void addSpan(Object span) {
        spans.add(span);
    }
}
