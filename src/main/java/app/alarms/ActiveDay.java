/*
 * Represents one calendar day of a camera's archive that has alarms, together with the alarm hours
 * on that day, and turns that day into an epoch time for playback. toMillis works in the camera's
 * time zone, which it gets from TimeZones.forDevcode, not in the device zone. equals, hashCode and
 * toString all use the same five fields. Two instances for the same camera and date but with
 * different hour lists are therefore not equal.
 */
package app.alarms;

import java.util.Calendar;
import java.util.List;

import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import timezone.TimeZones;

public final class ActiveDay {
    public final CameraInfo camera;
    /**
     * Hour-of-day integers for this date; toActiveDays fills it by parsing the response's hour
     * strings.
     */
    public final List hours;
    /**
     * month is 1-based (1–12), as built by toActiveDays and findOrCreateDay; toMillis subtracts 1
     * because Calendar months start at 0.
     */
    public final int year, month, day;

    public ActiveDay(CameraInfo camera, int year, int month, int day, List hours) {
        A9.i.f(camera, "camera");
        this.camera = camera;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hours = hours;
    }

    public final long toMillis(long playbackTimeMillis) {
        // When all three date fields are zero, the input time is returned unchanged and no
        // time-zone lookup happens.
        if (this.year == 0 && this.month == 0 && this.day == 0) {
            return playbackTimeMillis;
        }
        // The input's time fields are overwritten below, so only the zone matters. For example,
        // year 2024, month 3, day 5 and a looked-up hour of 14 give 14:00:00.000 on 5 March in the
        // camera's zone.
        Calendar instance = Calendar.getInstance(TimeZones.forDevcode(this.camera.getDevcode()));
        instance.setTimeInMillis(playbackTimeMillis);
        instance.set(Calendar.YEAR, this.year);
        instance.set(Calendar.MONTH, this.month - 1);
        instance.set(Calendar.DAY_OF_MONTH, this.day);
        Integer valueOf = (Integer) m9.l_2.r0((Iterable) this.hours);
        // A null from the lookup on the hours falls back to hour 0, so the result is midnight of
        // the day.
        instance.set(Calendar.HOUR_OF_DAY, valueOf != null ? valueOf : 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        return instance.getTimeInMillis();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActiveDay)) {
            return false;
        }
        ActiveDay equals = (ActiveDay) other;
        if (!A9.i.a(this.camera, equals.camera)) {
            return false;
        }
        if (this.year != equals.year) {
            return false;
        }
        if (this.month != equals.month) {
            return false;
        }
        if (this.day != equals.day) {
            return false;
        }
        if (!A9.i.a(this.hours, equals.hours)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines camera, year, month and day through A1.f_2.a with multiplier 31, then adds the
        // hours' hash. It must stay in step with equals, which compares these same five fields.
        return this.hours.hashCode() + A1.f_2.a(this.day, A1.f_2.a(this.month, A1.f_2.a(this.year, this.camera.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "ActiveDay(camera=" + this.camera + ", year=" + this.year + ", month=" + this.month + ", day=" + this.day + ", hours=" + this.hours + ")";
    }
}
