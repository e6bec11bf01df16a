package ru.sytator.mobile.sytator.utils;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.Calendar;
import java.util.TimeZone;

import ru.sytator.mobile.sytator.ClientBuildConfig;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

/**
 * Класс для хранения утилит по работе с интернетом, датами и часовыми поясами.
 *
 */
public class Utils {

    /**
     * @param context
     * @return result
     *      Метод проверки наличия интернет-соединения.
     */
    public static boolean isNetworkConnected(Context context){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Relies on the deprecated active-network API; no active network counts as offline.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * @param devcode - код устройства
     * @return - часовой пояс камеры
     *      Метод получения временной зоны в зависимости от кода устройства
     */
    public static TimeZone getCameraTimeZone(String devcode) {
        // A null or empty devcode falls back to the service time zone instead of a per-camera
        // setting.
        if(devcode != null && !devcode.isEmpty()) {
            // TimeZone.getTimeZone returns GMT for an unknown id, so a bad stored id silently
            // yields UTC.
            return TimeZone.getTimeZone(PreferencesController.getInstance().getTimeZoneIdForCamera(devcode));
        }
        return ClientBuildConfig.SERVICE_TIMEZONE;
    }

    /**
     * @return - временную зону для событий
     */
    public static TimeZone getTimezoneForAllEvents() {
        return TimeZone.getTimeZone(PreferencesController.getInstance().getTimeZoneIdForEventsList());
    }

    /**
     * @param devcode - код устройства
     * @param timestamp - unix-время камеры
     * @return - true, если день сейчас
     *      Проверка дня на принадлежность к текущему дню.
     *      Сравнивает по году и дню года.
     */
    public static boolean isToday(String devcode, long timestamp) {
        //Проверка дня на принадлежность к текущему дню. Сравнивает по году и дню года.
        Calendar inputCalendarTime = Calendar.getInstance(getCameraTimeZone(devcode));
        // The timestamp is in seconds; it is scaled to milliseconds, e.g. 1700000000 becomes
        // 1700000000000.
        inputCalendarTime.setTimeInMillis(timestamp * 1000L);

        Calendar todayCalendarTime = Calendar.getInstance(getCameraTimeZone(devcode));
        // Year and day-of-year are compared together so the same day number in another year does
        // not match.
        return (inputCalendarTime.get(Calendar.YEAR) == todayCalendarTime.get(Calendar.YEAR)) &&
                (inputCalendarTime.get(Calendar.DAY_OF_YEAR) == todayCalendarTime.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * @param inputCalendarTime - переданный календарь
     * @param timezone - временная зона
     * @return - true, если сегодня
     *      Сравнение переданного с сейчашней датой.
     */
    public static boolean isTodayInTimezone(Calendar inputCalendarTime, TimeZone timezone) {
        Calendar todayCalendarTime = Calendar.getInstance(timezone);

        // The input calendar keeps its own time zone; only "today" uses the given one, so mixed
        // zones compare different wall-clock days.
        return (inputCalendarTime.get(Calendar.YEAR) == todayCalendarTime.get(Calendar.YEAR)) &&
                (inputCalendarTime.get(Calendar.DAY_OF_YEAR) == todayCalendarTime.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * @param time - input time
     * @param timezone - output time zone
     * @return startOfDay of given day
     *      Нормализация времени до начала дня.
     */
    public static long getStartOfDayTimestamp(long time, TimeZone timezone) {
        Calendar calendar = Calendar.getInstance(timezone);
        calendar.setTimeInMillis(time);

        // Milliseconds are not reset by set(), so the result keeps the input's millisecond part,
        // e.g. 12:34:56.789 gives 00:00:00.789.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);

        return calendar.getTimeInMillis();
    }

    /**
     * @param time - input time
     * @param timezone - output time zone
     * @return endOfDay of given day
     *      Нормализация времени до конца дня.
     */
    public static long getEndOfDayTimestamp(long time, TimeZone timezone) {
        Calendar calendar = Calendar.getInstance(timezone);
        calendar.setTimeInMillis(time);

        // Ends at 23:59:59 plus the input's leftover milliseconds, not necessarily .999.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);

        return calendar.getTimeInMillis();
    }

    /**
     *
     * @param from first time
     * @param to second time
     * @param timezone output time zone
     * @return select timestamp from given with next rules:
     *      - select enddate if one of given dates time different (without time of day)
     *      - first timestamp if dates are equal
     */
    public static long calculateResultTimestamp(long from, long to, TimeZone timezone) {
        Calendar fromC = Calendar.getInstance(timezone);
        fromC.setTimeInMillis(from);

        Calendar toC = Calendar.getInstance(timezone);
        toC.setTimeInMillis(to);

        // Days are compared in the given zone, so two instants on the same UTC date may still
        // count as different days.
        if ( fromC.get(Calendar.YEAR) != toC.get(Calendar.YEAR) || fromC.get(Calendar.DAY_OF_YEAR) != toC.get(Calendar.DAY_OF_YEAR)) {
            return to;
        } else {
            return from;
        }
    }

}
