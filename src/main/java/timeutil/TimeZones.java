/*
 * Holds one static helper that forwards to Utils.isToday, passing devcode first and seconds
 * second, the reverse of its own parameter order.
 */
package timeutil;

import ru.sytator.mobile.sytator.utils.Utils;

/**
 * Часовые пояса: набор декомпилированной сборки. Его роль у {@code DayAlertsCallback} («сегодня ли
 * день») несёт {@link ru.sytator.mobile.sytator.utils.Utils#isToday(String, long)}.
 */
public final class TimeZones {

    private TimeZones() {
    }

    /** The shrunk name of Utils.isToday: whether the time (in seconds) is today in the camera's zone. */
    public static boolean hasExtraHour(long seconds, String devcode) {
        return Utils.isToday(devcode, seconds);
    }
}
