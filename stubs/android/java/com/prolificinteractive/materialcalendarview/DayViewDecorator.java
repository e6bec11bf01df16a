/*
 * Stand-in for material-calendarview's decorator (2.x API; see CalendarDay).
 */
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
