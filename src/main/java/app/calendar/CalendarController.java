/*
 * A one-method contract: update brings the strip in line with the list's current time zone and
 * filter.
 */
package app.calendar;

/**
 * The events tab's date strip: brought up to date when the events list's time zone or filter
 * changes. The events tab of this version shows no strip, so its field stays null, which both
 * callers allow.
 */
public interface CalendarController {

    void update();
}
