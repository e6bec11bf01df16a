package timeutil;

/**
 * Часовые пояса: набор декомпилированной сборки. Его роль у {@code DayAlertsCallback} («сегодня ли
 * день») несёт {@link ru.sytator.mobile.sytator.utils.Utils#isToday(String, long)}.
 */
public final class TimeZones {

    private TimeZones() {
    }
}
