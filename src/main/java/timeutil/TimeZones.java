package timeutil;

import java.util.Calendar;

import ru.sytator.mobile.sytator.utils.Utils;

/**
 * Переход на зимнее время в часовом поясе камеры.
 */
public final class TimeZones {

    private TimeZones() {
    }

    /**
     * @param timeSeconds время, секунды
     * @param devcode     код камеры
     * @return true, если в сутках этого времени (в поясе камеры) 25 часов
     */
    public static boolean hasExtraHour(long timeSeconds, String devcode) {
        Calendar day = Calendar.getInstance(Utils.getCameraTimeZone(devcode));
        day.setTimeInMillis(timeSeconds * 1000L);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long start = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_MONTH, 1);
        return day.getTimeInMillis() - start > 24 * 3600 * 1000L;
    }
}
