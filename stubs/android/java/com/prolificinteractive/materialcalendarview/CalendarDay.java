/*
 * Stand-in for material-calendarview's day (com.prolificinteractive:material-calendarview 2.x;
 * the registry serves only 1.4.3, built on the old support library). A date with a 1-based
 * month, as 2.x has it. Only the members the app calls, and what the calendar needs.
 */
package com.prolificinteractive.materialcalendarview;

import java.time.LocalDate;
import java.util.Calendar;

public final class CalendarDay {

    private final int year;
    private final int month;
    private final int day;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** month is 1..12 */
    public static CalendarDay from(int year, int month, int day) {
        // No check is made here, so an impossible date such as month 13 is kept and fails only in
        // getDate, while the library rejects it on creation.
        return new CalendarDay(year, month, day);
    }

    public static CalendarDay from(LocalDate date) {
        return from(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
    }

    public static CalendarDay today() {
        Calendar c = Calendar.getInstance();
        return from(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public LocalDate getDate() {
        return LocalDate.of(year, month, day);
    }

    public boolean isBefore(CalendarDay other) {
        return key() < other.key();
    }

    public boolean isAfter(CalendarDay other) {
        return key() > other.key();
    }

    private int key() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && ((CalendarDay) o).key() == key();
    }

    @Override
    public int hashCode() {
        return key();
    }

    @Override
    public String toString() {
        return "CalendarDay{" + year + "-" + month + "-" + day + "}";
    }
}
