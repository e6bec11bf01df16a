/*
 * Stand-in for material-calendarview's title formatter (2.x API; see CalendarDay).
 */
package com.prolificinteractive.materialcalendarview.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public interface TitleFormatter {

    CharSequence format(CalendarDay day);
}
