/*
 * Holds a moment as epoch milliseconds plus its calendar fields. Both constructors go through
 * setTimestamp, which stores the millis and reads each field from a Calendar in the shared
 * TimeUtils.timeZone. The fields therefore depend on whichever zone that variable holds at the
 * call, and TimePickerDialogFragment swaps it while its view exists.
 */
package app.timepicker;

import app.text.StringBuilders;
import app.time.TimeUtils;

import java.util.Calendar;

public final class DateModel {
    public int day;
    public int month;
    public int year;
    public int hour;
    public int minute;
    public int second;
    /**
     * Replaced by setTimestamp in both constructors.
     */
    public long timestamp = TimeUtils.toTimestamp(0, 0, 0, 0, 0, 0);

    public DateModel(int year, int month, int day, int hour, int minute, int second) {
        super();
        this.setTimestamp(TimeUtils.toTimestamp(year, month, day, hour, minute, second));
    }

    public DateModel(long timestamp) {
        super();
        this.setTimestamp(timestamp);
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;

        Calendar calendar = Calendar.getInstance(TimeUtils.timeZone);
        calendar.setTimeInMillis(timestamp);
        // Calendar fields: 5 is DAY_OF_MONTH, 2 MONTH counted from 0 (January is 0), 1 YEAR, 11
        // HOUR_OF_DAY from 0 to 23, 12 MINUTE, 13 SECOND.
        this.day = calendar.get(5);

        Calendar calendar2 = Calendar.getInstance(TimeUtils.timeZone);
        calendar2.setTimeInMillis(timestamp);
        this.month = calendar2.get(2);

        Calendar calendar3 = Calendar.getInstance(TimeUtils.timeZone);
        calendar3.setTimeInMillis(timestamp);
        this.year = calendar3.get(1);

        Calendar calendar4 = Calendar.getInstance(TimeUtils.timeZone);
        calendar4.setTimeInMillis(timestamp);
        this.hour = calendar4.get(11);

        Calendar calendar5 = Calendar.getInstance(TimeUtils.timeZone);
        calendar5.setTimeInMillis(timestamp);
        this.minute = calendar5.get(12);

        Calendar calendar6 = Calendar.getInstance(TimeUtils.timeZone);
        calendar6.setTimeInMillis(timestamp);
        this.second = calendar6.get(13);
    }

    /**
     * Prints the stored fields as they are, so month shows 0 to 11, followed by the raw timestamp.
     */
    public String toString() {
        int year = this.year;
        int month = this.month;
        int day = this.day;
        int hour = this.hour;
        int minute = this.minute;
        int second = this.second;
        StringBuilder sb = new StringBuilder();
        sb.append("DateModel{year=");
        sb.append(year);
        sb.append(", month=");
        sb.append(month);
        sb.append(", day=");
        sb.append(day);
        sb.append(", hour=");
        sb.append(hour);
        sb.append(", minute=");
        sb.append(minute);
        sb.append(", second=");
        sb.append(second);
        sb.append(", timestamp=");
        return StringBuilders.appendAndBuild(this.timestamp, "}", sb);
    }
}
