/*
 * Stand-in for material-calendarview's selection listener (2.x API; see CalendarDay).
 */
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {

    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
