/*
 * Holds one picked date and time as calendar fields next to the epoch-millisecond timestamp, and
 * writes them into an Android Parcel. The timestamp constructor splits an instant into fields in
 * the zone TimeZones.timeZone. The five-field constructor builds the timestamp through
 * timestampOf. The six-field constructor stores everything as given and does not check that the
 * fields and the timestamp agree.
 */
package app.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.TimeZone;

import time.TimeZones;

/**
 * Data model representing a date/time selection.
 */
public final class DateModel implements Parcelable {
    public static final Parcelable.Creator<DateModel> CREATOR = new D3.a_2(7);

    /**
     * The fields are public and not final, so assigning one of the five date fields leaves
     * timestamp unchanged, and the other way round.
     */
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public long timestamp;

    public DateModel(long timestamp) {
        // The zeros are placeholders; every field is overwritten from the Calendar readings below.
        this(0, 0, 0, 0, 0, 0L);
        this.timestamp = timestamp;
        Calendar instance = Calendar.getInstance(TimeZones.timeZone);
        instance.setTimeInMillis(timestamp);
        // Calendar field 5 is DAY_OF_MONTH, 2 is MONTH (January is 0), 1 is YEAR, 11 is
        // HOUR_OF_DAY (0 to 23) and 12 is MINUTE. Seconds and milliseconds stay only in timestamp.
        this.day = instance.get(5);
        instance.setTimeInMillis(timestamp);
        this.month = instance.get(2);
        instance.setTimeInMillis(timestamp);
        this.year = instance.get(1);
        instance.setTimeInMillis(timestamp);
        this.hour = instance.get(11);
        instance.setTimeInMillis(timestamp);
        this.minute = instance.get(12);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        int year = this.year;
        int month = this.month;
        int day = this.day;
        int hour = this.hour;
        int minute = this.minute;
        long timestamp = this.timestamp;
        StringBuilder builder = M5.m_2.q("DateModel{year=", year, month, ", month=", ", day=");
        builder.append(day);
        builder.append(", hour=");
        builder.append(hour);
        builder.append(", minute=");
        builder.append(minute);
        builder.append(", timestamp=");
        builder.append(timestamp);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        A9.i.f(dest, "dest");
        // The parcel holds five ints and then one long, and whatever reads it back has to take
        // them in this same order.
        dest.writeInt(this.year);
        dest.writeInt(this.month);
        dest.writeInt(this.day);
        dest.writeInt(this.hour);
        dest.writeInt(this.minute);
        dest.writeLong(this.timestamp);
    }

    public DateModel(int year, int month, int day, int hour, int minute) {
        this(year, month, day, hour, minute, timestampOf(year, month, day, hour, minute));
    }

    // The day is clamped to the month's length only for the timestamp; the field keeps the given day.
    private static long timestampOf(int year, int month, int day, int hour, int minute) {
        TimeZone timeZone = TimeZones.timeZone;
        Calendar instance = Calendar.getInstance(TimeZones.timeZone);
        // Day 1 is set before year and month so that a late current day, such as the 31st, cannot
        // roll the calendar into the next month. Rolling over would make getActualMaximum report
        // the wrong month. Example: month 1 in a non-leap year with day 31 gives actualMaximum 28,
        // so the timestamp lands on day 28.
        instance.set(5, 1);
        instance.set(1, year);
        instance.set(2, month);
        int actualMaximum = instance.getActualMaximum(5);
        instance.set(5, day <= actualMaximum ? day : actualMaximum);
        instance.set(11, hour);
        // Seconds and milliseconds are never set here, so the result keeps those parts of the
        // current time from the getInstance call.
        instance.set(12, minute);
        return instance.getTimeInMillis();
    }

    public DateModel(int year, int month, int day, int hour, int minute, long timestamp) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.timestamp = timestamp;
    }

}
