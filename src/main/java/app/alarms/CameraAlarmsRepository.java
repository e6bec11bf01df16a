/*
 * Keeps per-camera alarm calendars for archive playback and converts server alarm data into them.
 * The server data is a year → month → day → hour-entry tree. toLocalResponse rebuilds that tree by
 * dates in a stored zone, and toActiveDays flattens it into ActiveDay objects. activeDaysByCamera,
 * filled by AlarmsRefreshCallback, is read and sorted by firstDay. fetchAlarmDays wraps one
 * request for a suspending caller. The public fields loaded, loading and listener are set from the
 * callbacks and continuations in this package, and evictStale works through the per-camera update
 * times kept in AppPrefs.
 */
package app.alarms;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import common.LazyInitializer;
import app.camera.listeners.ArchiveTimelineCallback;
import prefs.AppPrefs;
import ru.sytator.mobile.sytator.api.SytatorRetrofitServiceKotlin;
import ru.sytator.mobile.sytator.api.pojo.AlarmTimeResponse;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.api.pojo.HourData;
import ru.sytator.mobile.sytator.api.pojo.MonthData;
import ru.sytator.mobile.sytator.api.pojo.YearData;
import timezone.TimeZones;

public final class CameraAlarmsRepository {
    public static final l9.m_2 lazyInstance = l9.a_2.d(new LazyInitializer(1));

    /**
     * Keyed by camera devcode. Each list may be reordered in place by firstDay, and callers
     * holding the same list see that order.
     */
    public final LinkedHashMap<String, List<ActiveDay>> activeDaysByCamera;
    /**
     * Devcode → hour list written by SaveHoursContinuation, which never stores a null list.
     */
    public final LinkedHashMap<String, List<Integer>> cachedDays;
    public final AppPrefs prefs;
    /**
     * LoadAlarmsContinuation sets loaded after launching its fetches; AlarmsRefreshCallback clears
     * loading on every outcome.
     */
    public boolean loaded, loading;
    public ArchiveTimelineCallback listener;

    public CameraAlarmsRepository() {
        this.prefs = AppPrefs.getInstance();
        this.activeDaysByCamera = new LinkedHashMap<>();
        this.cachedDays = new LinkedHashMap<>();
    }

    public final AlarmTimeResponse toLocalResponse(final AlarmTimeResponse inputResponse, final CameraInfo camera) {
        A9.i.f(inputResponse, "inputResponse");
        A9.i.f(camera, "camera");
        // The zone id comes from prefs for this devcode, not from TimeZones.forDevcode; ZoneId.of
        // throws if the stored string is not a valid zone id.
        final ZoneId of = ZoneId.of(this.prefs.getZoneId(camera.getDevcode()));
        final DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("yyyy-MM-dd' 'HH:mm:ss");
        final LinkedHashMap<String, Map<String, Map<String, List<HourData>>>> hashMap = new LinkedHashMap<>();
        // The input's own year, month and day keys are ignored; each entry is placed only by its
        // timestamp. For example, 22:30 UTC on 31 December seen in a zone three hours ahead lands
        // on the first day of the next year at hour 1.
        for (final Map.Entry<String, YearData> entry : inputResponse.getYears().entrySet()) {
            for (final Map.Entry<String, MonthData> entry2 : entry.getValue().getMonths().entrySet()) {
                for (final Map.Entry<String, List<HourData>> entry3 : entry2.getValue().getDays().entrySet()) {
                    for (final HourData hourData : entry3.getValue()) {
                        final ZonedDateTime ofInstant = ZonedDateTime.ofInstant(Instant.ofEpochMilli(hourData.getTimestamp()), of);
                        // Formats and parses the zoned time again to get its local date and time
                        // fields.
                        final LocalDateTime parse = LocalDateTime.parse(ofInstant.format(ofPattern), ofPattern);
                        final String year = String.valueOf(parse.getYear());
                        final String month = I9.f_2.o0(2, String.valueOf(parse.getMonthValue()));
                        final String day = I9.f_2.o0(2, String.valueOf(parse.getDayOfMonth()));
                        final String hour = I9.f_2.o0(2, String.valueOf(parse.getHour()));
                        // The epoch millis are unchanged by the zone shift; only the hour label
                        // and the grouping keys move.
                        final long epochMilli = ofInstant.toInstant().toEpochMilli();
                        final HourData hourData2 = new HourData(hour, epochMilli);
                        Map<String, Map<String, List<HourData>>> months;
                        // Nested maps are created on first use, and LinkedHashMap keeps keys in
                        // the order the entries are met.
                        if ((months = hashMap.get(year)) == null) {
                            months = new LinkedHashMap<>();
                            hashMap.put(year, months);
                        }
                        Map<String, List<HourData>> days;
                        if ((days = months.get(month)) == null) {
                            days = new LinkedHashMap<>();
                            months.put(month, days);
                        }
                        List<HourData> list;
                        if ((list = days.get(day)) == null) {
                            list = new ArrayList<>();
                            days.put(day, list);
                        }
                        list.add(hourData2);
                    }
                }
            }
        }
        // A second pass wraps the plain nested maps in the response's MonthData and YearData
        // types.
        Map<String, YearData> years = new LinkedHashMap<>(m9.y_2.C(hashMap.size()));
        for (Map.Entry<String, Map<String, Map<String, List<HourData>>>> yearEntry : hashMap.entrySet()) {
            Map<String, Map<String, List<HourData>>> monthsMap = yearEntry.getValue();
            Map<String, MonthData> months = new LinkedHashMap<>(m9.y_2.C(monthsMap.size()));
            for (Map.Entry<String, Map<String, List<HourData>>> monthEntry : monthsMap.entrySet()) {
                months.put(monthEntry.getKey(), new MonthData(monthEntry.getValue()));
            }
            years.put(yearEntry.getKey(), new YearData(months));
        }
        return new AlarmTimeResponse(years);
    }

    /**
     * Produces one ActiveDay per day key, in the response's iteration order.
     */
    public static final ArrayList toActiveDays(CameraAlarmsRepository repository, CameraInfo camera, AlarmTimeResponse response) {
        ArrayList activeDays = new ArrayList();
        for (Map.Entry<String, YearData> yearEntry : response.getYears().entrySet()) {

            String year = yearEntry.getKey();
            Map<String, MonthData> months = yearEntry.getValue().getMonths();

            for (Map.Entry<String, MonthData> monthEntry : months.entrySet()) {

                String month = monthEntry.getKey();
                Map<String, List<HourData>> daysMap = monthEntry.getValue().getDays();

                for (Map.Entry<String, List<HourData>> dayEntry : daysMap.entrySet()) {

                    String day = dayEntry.getKey();
                    List<HourData> hoursData = dayEntry.getValue();

                    List hours = new ArrayList(m9.n_2.c0(hoursData, 10));
                    for (HourData hour : hoursData) {
                        // Integer.parseInt throws NumberFormatException on a non-numeric hour,
                        // year, month or day key, and that stops the whole conversion.
                        hours.add(Integer.parseInt(hour.getHour()));
                    }
                    hours = m9.l_2.u0(hours);

                    int y = Integer.parseInt(year);
                    int m = Integer.parseInt(month);
                    int d = Integer.parseInt(day);

                    // "Today" is judged in the device's default zone. Fields 1, 2, 5 and 11 are
                    // YEAR, MONTH (0-based, hence +1), DAY_OF_MONTH and HOUR_OF_DAY.
                    Calendar now = Calendar.getInstance();
                    int currentYear = now.get(1);
                    int currentMonth = now.get(2) + 1;
                    int currentDay = now.get(5);
                    int currentHour = now.get(11);

                    new CameraInfo();
                    // For today, drop the hour picked from the range up to the current hour
                    if (y == currentYear && m == currentMonth && d == currentDay) {
                        // For today's date only, each hour equal to the value m9.l_2.q0 returns
                        // for this list is removed; if it returns null, every hour is kept. Other
                        // dates keep all their hours.
                        List currentHours = m9.l_2.y0(new F9.d_2(0, currentHour, 1));
                        List filtered = new ArrayList();
                        for (Object h : hours) {
                            int hourInt = (int) h;
                            Integer firstCurrentHour = (Integer) m9.l_2.q0(currentHours);
                            if (firstCurrentHour == null || hourInt != firstCurrentHour) {
                                filtered.add(h);
                            }
                        }
                        hours = filtered;
                    }

                    ActiveDay newActiveDay = new ActiveDay(camera, Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day), hours);

                    activeDays.add(newActiveDay);
                }
            }
        }

        return activeDays;
    }

    /**
     * Sorts the camera's cached list in place with ActiveDayComparator(1) and returns the first
     * entry's date. Without cached days it falls back to Q7.b_2.b().
     */
    public final Q7.b_2 firstDay(CameraInfo cameraInfo) {
        A9.i.f(cameraInfo, "camera");
        List<ActiveDay> other = activeDaysByCamera.get(cameraInfo.getDevcode());
        // Sorting is skipped for zero or one element, since the order cannot change.
        if (other != null && other.size() > 1) {
            m9.q_2.d0(new ActiveDayComparator(1), other);
        }
        Q7.b_2 selectedDate;
        if (other == null || other.isEmpty()) {
            selectedDate = Q7.b_2.b();
            A9.i.c(selectedDate);
        } else {
            ActiveDay activeDay = other.get(0);
            selectedDate = new Q7.b_2(activeDay.year, activeDay.month, activeDay.day);
        }
        return selectedDate;
    }

    /**
     * Sets each cached camera's update time to 122000 ms (122 s) before now. Only cameras with a
     * key in activeDaysByCamera are touched.
     */
    public final void evictStale() {
        Iterator it = activeDaysByCamera.keySet().iterator();
        while (it.hasNext()) {
            prefs.setAlarmsUpdateTime(System.currentTimeMillis() - 122000, (String) it.next());
        }
    }

    /**
     * Starts one alarms-time request and returns h.t(). AlarmsTimeCallback completes h with the
     * day list or with null, and IgnoreErrorFunction is registered through h.w.
     */
    public static final Object fetchAlarmDays(CameraAlarmsRepository repository, final CameraInfo camera, FetchAlarmsContinuation continuation) {
        final K9.h h = new K9.h(
                1,
                r5.b_2.r(continuation)
        );
        h.u();
        SytatorRetrofitServiceKotlin.INSTANCE.getInstance().getAlarmsTime(
                camera.devcode,
                new AlarmsTimeCallback(h, camera, repository)
        );
        h.w(IgnoreErrorFunction.instance);
        Object result = h.t();
        return result;
    }

    /**
     * Converts timeMillis to a date in the camera's zone and returns the matching cached day. If
     * there is no match, such as a date with no alarms, it builds a new ActiveDay for that date
     * without adding it to the list.
     */
    public static ActiveDay findOrCreateDay(
            final CameraInfo camera,
            List<ActiveDay> activeDays,
            long timeMillis
    ) {
        TimeZone timeZone = TimeZones.forDevcode(camera.getDevcode());
        Calendar utcCal = Calendar.getInstance(timeZone);
        utcCal.setTimeInMillis(timeMillis);

        int selYear = utcCal.get(Calendar.YEAR);
        // Calendar months are 0-based, so 1 is added to match the 1-based ActiveDay.month.
        int selMonth = utcCal.get(Calendar.MONTH) + 1;
        int selDay = utcCal.get(Calendar.DAY_OF_MONTH);

        ActiveDay activeDay = null;
        // If the list holds duplicate dates, the first match is used.
        for (ActiveDay d : activeDays) {
            if (d.year == selYear && d.month == selMonth && d.day == selDay) {
                activeDay = d;
                break;
            }
        }
        ActiveDay result;
        if (activeDay == null) {
            result = new ActiveDay(camera, selYear, selMonth, selDay, m9.t_2.a);
        } else {
            result = activeDay;
        }
        return result;
    }
}
