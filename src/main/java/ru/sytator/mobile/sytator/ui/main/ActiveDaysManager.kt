/*
 * Fetches per-camera alarm hours from the service, regroups them into per-day ActiveDay records in
 * the camera's local time, and answers calendar queries about them. getAvailableDaysWithRecord
 * stores a listener, then checkCache either serves the result from activeDaysCache or calls
 * getDays. getDays requests alarm times, converts hours to the camera zone when it differs from
 * the service zone, drops the current unfinished hour, caches the days and reports the day
 * matching the selected time. A per-devcode timestamp kept in preferences makes cached data stale
 * after two minutes, and resetCacheTime backdates it to force a refetch. getDaysForAllCameras
 * separately fills activeDaysWithAlerts through at most five concurrent coroutine requests, and
 * earliestActiveDayTimestamp scans that map.
 */
package ru.sytator.mobile.sytator.ui.main

import com.prolificinteractive.materialcalendarview.CalendarDay

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import java.util.Calendar

import kotlin.coroutines.resume
import kotlin.comparisons.compareBy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Semaphore

import ru.sytator.mobile.sytator.ClientBuildConfig
import ru.sytator.mobile.sytator.api.SytatorRetrofitServiceKotlin
import ru.sytator.mobile.sytator.api.SytatorRetrofitServiceKotlin.SytatorServiceKotlinCallbacks
import ru.sytator.mobile.sytator.api.pojo.AlarmTimeResponse
import ru.sytator.mobile.sytator.api.pojo.CameraInfo
import ru.sytator.mobile.sytator.api.pojo.HourData
import ru.sytator.mobile.sytator.api.pojo.MonthData
import ru.sytator.mobile.sytator.api.pojo.YearData
import ru.sytator.mobile.sytator.utils.Utils
import ru.sytator.mobile.sytator.utils.pref.PreferencesController

class ActiveDaysManager {

    /**
     * Set to true at the end of getDaysForAllCameras' outer coroutine, which makes later calls
     * return at once until clearActiveDaysCache sets it back to false.
     */
    private var isDaysForAllCamerasAlreadyLoaded = false
    /**
     * Single-request guard: checkCache sets it on entry, and each completion path clears it (cache
     * hit, null response, error, success). While it is true, further requests return without any
     * listener callback.
     */
    private var isWaiting = false
    private val prefController: PreferencesController

    //    Структура данных (devcode -> активные дни):
    //    'DEVCODE_A': [
    //        {year=2023, month=5, day=12, hours=[8, 9, 10, 12, 13]},
    //        {year=2023, month=5, day=11, hours=[10, 11, 12, 13, 14]}
    //    ]
    //    'DEVCODE_B': [{year=2023, month=5, day=12, hours=[10]}]
    private val activeDaysCache: MutableMap<String, MutableList<ActiveDay>>
    /**
     * Filled only by getDaysForAllCameras, for cameras whose hasAlerts() is true, and read only by
     * earliestActiveDayTimestamp; activeDaysCache is a separate map.
     */
    private val activeDaysWithAlerts: MutableMap<String, List<ActiveDay>>
    /**
     * One slot shared by all requests, so whichever request is in flight reports to the most
     * recently registered listener.
     */
    private var listener: OnGetActiveDayListener? = null

    init {
        prefController = PreferencesController.getInstance()
        activeDaysCache = LinkedHashMap()
        activeDaysWithAlerts = LinkedHashMap()
    }

    fun getAvailableDaysWithRecord(
        camera: CameraInfo,
        selectedTime: Long,
        listener: OnGetActiveDayListener
    ) {
        // The listener is replaced before the isWaiting check, so a call that is dropped as busy
        // still redirects the pending result to this listener.
        this.listener = listener
        checkCache(camera, selectedTime)
    }

    private fun checkCache(camera: CameraInfo, selectedTime: Long) {
        if (isWaiting) {
            return
        }
        isWaiting = true
        // check time when last was the request
        val lastTimeForGetActiveDays = prefController.getLastTimeForGetActiveDays(camera.devcode)
        // The cache is stale two minutes after the last fetch for this devcode: a fetch stored at
        // 1,000,000 ms is refetched once now exceeds 1,120,000.
        if (now > lastTimeForGetActiveDays + TWO_MINUTES) {
            getDays(camera, selectedTime)
        } else if (activeDaysCache.isEmpty()) {
            getDays(camera, selectedTime)
        } else {
            val activeDays = activeDaysCache[camera.devcode]
            if (activeDays == null) {
                getDays(camera, selectedTime)
            } else {
                // findCurrentActiveDay never returns null, so this path never passes null to
                // onGetCurrentActiveDay.
                val currentActiveDay = findCurrentActiveDay(camera, activeDays, selectedTime)
                if (listener != null) {
                    listener!!.onGetCurrentActiveDay(currentActiveDay)
                }
                isWaiting = false
            }
        }
    }

    interface OnGetActiveDayListener {
        fun onGetCurrentActiveDay(currentActiveDay: ActiveDay?)
        fun onFailed()
    }

    private fun getDays(camera: CameraInfo, selectedTime: Long) {
        SytatorRetrofitServiceKotlin.getInstance().getAlarmsTime(
            camera.devcode,
            object : SytatorServiceKotlinCallbacks.OnAlarmsTime {
                override fun onAlarmsTime(alarmTimeResponse: AlarmTimeResponse?) {
                    // The fetch time is stored before the null check, so a failed fetch also
                    // restarts the two-minute window. If days are still cached for this devcode,
                    // they are served during that window; if none are cached, the next call
                    // refetches anyway.
                    prefController.setLastTimeForGetActiveDays(camera.devcode, now)
                    if (alarmTimeResponse == null) {
                        isWaiting = false
                        if (listener != null) {
                            listener!!.onFailed()
                        }
                        return
                    }
                    // When the camera time zone differs from the service time zone,
                    // the hours are regrouped by the camera's local time first
                    var activeDays: MutableList<ActiveDay>
                    if (Utils.getCameraTimeZone(camera.devcode) == ClientBuildConfig.SERVICE_TIMEZONE) {
                        activeDays = extractActiveDays(camera, alarmTimeResponse).toMutableList()
                    } else {
                        val alarmTimeResponseConverted =
                            createAlarmTimeResponseWithTimeZoneOffset(alarmTimeResponse, camera)
                        activeDays = extractActiveDays(camera, alarmTimeResponseConverted).toMutableList()
                    }
                    // Replaces the whole list for this devcode; days from earlier fetches are not
                    // merged in.
                    activeDaysCache[camera.devcode] = activeDays
                    val currentActiveDay = findCurrentActiveDay(camera, activeDays, selectedTime)
                    if (listener != null) {
                        listener!!.onGetCurrentActiveDay(currentActiveDay)
                    }
                    isWaiting = false
                }

                override fun onError() {
                    isWaiting = false
                    prefController.setLastTimeForGetActiveDays(camera.devcode, now)
                    if (listener != null) {
                        listener!!.onFailed()
                    }
                }
            })
    }

    private fun extractActiveDays(
        camera: CameraInfo,
        alarmTimeResponse: AlarmTimeResponse
    ): MutableList<ActiveDay> {
        val activeDays: MutableList<ActiveDay> = ArrayList()
        // Response keys are strings parsed with toInt (for example "05" becomes 5). Each day found
        // becomes one ActiveDay, even if filtering leaves it with no hours.
        for (yearEntry in alarmTimeResponse.years.entries) {
            val year = yearEntry.key
            val yearData = yearEntry.value
            for (monthEntry in yearData.months.entries) {
                val month = monthEntry.key
                val monthData = monthEntry.value
                for (dayEntry in monthData.days.entries) {
                    val day = dayEntry.key
                    val hourDataList = dayEntry.value
                    // Convert the list of hours to a sorted list of integers
                    val hours = hourDataList.map { it.hour.toInt() }.sorted()
                    var hoursFiltered = hours
                    // The current hour is read in the camera zone, as the hours are. Only the last
                    // hour of that list matters here.
                    val currentTimeDay = camera.activeDayWithCurrentTime
                    if (isToday(
                            year.toInt(),
                            month.toInt(),
                            day.toInt(),
                            currentTimeDay
                        )
                    ) {
                        // Exclude the current, unfinished hour
                        val currentHour = currentTimeDay.hours.lastOrNull()
                        // At 14:30 camera time, currentTimeDay.hours is [0..14], so currentHour is
                        // 14 and hours [8, 9, 14] become [8, 9].
                        hoursFiltered = hoursFiltered.filter { h ->
                            currentHour == null || h != currentHour
                        }
                    }
                    // Create an ActiveDay object with the camera, year, month, day, and hours
                    val activeDay = ActiveDay(
                        camera,
                        year.toInt(),
                        month.toInt(),
                        day.toInt(),
                        hoursFiltered
                    )
                    activeDays.add(activeDay)
                }
            }
        }
        return activeDays
    }

    private fun isToday(year: Int, month: Int, day: Int, today: ActiveDay): Boolean {
        return year == today.year && month == today.month && day == today.day
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1 to match the 1-based months from the response.
     * hours holds 0 through the current hour inclusive, so its last element is the current hour.
     * Only the date fields are read by isToday; camera is a fresh CameraInfo().
     */
    private val CameraInfo.activeDayWithCurrentTime: ActiveDay
        get() {
            val c = Calendar.getInstance(Utils.getCameraTimeZone(devcode))
            val year = c[Calendar.YEAR]
            val month = c[Calendar.MONTH] + 1
            val day = c[Calendar.DAY_OF_MONTH]
            val hour = c[Calendar.HOUR_OF_DAY]
            val hours: MutableList<Int> = ArrayList()
            for (i in 0..hour) {
                hours.add(i)
            }
            return ActiveDay(CameraInfo(), year, month, day, hours)
        }

    /**
     * Converts the timestamp to a date in the camera's zone and returns the first cached day with
     * that date. If none matches, it returns a day with that date and empty hours; that day's
     * isDefault is false because its date fields are nonzero.
     */
    private fun findCurrentActiveDay(
        camera: CameraInfo,
        activeDays: List<ActiveDay>,
        currentTimestamp: Long
    ): ActiveDay {
        // Use the camera's time zone to get its local date
        val c = Calendar.getInstance(Utils.getCameraTimeZone(camera.devcode))
        c.timeInMillis = currentTimestamp
        val year = c[Calendar.YEAR]
        var month = c[Calendar.MONTH]
        month += 1
        val day = c[Calendar.DAY_OF_MONTH]

        // Find the active day that matches the given year, month, and day
        var currentActiveDay = activeDays.stream()
            .filter { ad: ActiveDay -> ad.year == year && ad.month == month && ad.day == day }
            .findFirst()
            .orElse(null)

        // If no active day was found for the given date, return a default one
        if (currentActiveDay == null) {
            currentActiveDay = ActiveDay(camera, year, month, day, emptyList())
        }
        return currentActiveDay
    }

    fun getFirstActiveCalendarDay(camera: CameraInfo): CalendarDay {
        val activeDays = activeDaysCache[camera.devcode]
        // will sort all active days by date: first are older, last are recent days
        if (activeDays != null && activeDays.size > 1) {
            // The key packs the date as yyyymmdd (2023-05-12 gives 20230512), so plain integer
            // order is date order. The cached list itself is reordered in place, and
            // getLastActiveCalendarDay reorders it the other way.
            activeDays.sortBy { it.year * 10000 + it.month * 100 + it.day }
        }
        val calendarDate: CalendarDay
        if (activeDays == null || activeDays.isEmpty()) {
            // With no cached days, the calendar's lower bound falls back to one year before today.
            calendarDate = CalendarDay.from(
                CalendarDay.today().date.minusYears(1)
            )
        } else {
            val ad = activeDays[0]
            calendarDate = CalendarDay.from(ad.year, ad.month, ad.day)
        }
        return calendarDate
    }

    fun getLastActiveCalendarDay(camera: CameraInfo): CalendarDay {
        val activeDays = activeDaysCache[camera.devcode]
        // will sort all active days by date: first are recent, last are older days
        if (activeDays != null && activeDays.size > 1) {
            // Descending order puts the newest day at index 0.
            activeDays.sortByDescending { it.year * 10000 + it.month * 100 + it.day }
        }
        val calendarDate: CalendarDay
        if (activeDays == null || activeDays.isEmpty()) {
            // With no cached days, the upper bound falls back to today.
            calendarDate = CalendarDay.today()
        } else {
            val ad = activeDays[0]
            calendarDate = CalendarDay.from(ad.year, ad.month, ad.day)
        }
        return calendarDate
    }

    // Method is used to determine if a day is available in a calendar
    // for the selected camera: the year, month and day selected by the user
    // in a calendar are compared with the camera active days
    fun isSelectDayAvailable(camera: CameraInfo, date: CalendarDay): Boolean {
        // Compares against CalendarDay fields with the same month numbering used by the
        // CalendarDay.from calls above.
        val activeDays = activeDaysCache[camera.devcode] ?: return false
        return activeDays.stream()
            .anyMatch { ad: ActiveDay ->
                ad.year == date.year
                        && ad.month == date.month
                        && ad.day == date.day
            }
    }

    //    Method is used to get the list of active days for the specified camera.
    //    Returns a list of CalendarDay objects.
    fun getActiveDays(camera: CameraInfo): ArrayList<CalendarDay> {
        val activeDays = activeDaysCache[camera.devcode]
        // Returns a new list on each call, including days whose hours were all filtered out as the
        // current hour.
        return if (activeDays == null || activeDays.isEmpty()) {
            ArrayList()
        } else activeDays
            .mapTo(ArrayList()) { ad: ActiveDay -> CalendarDay.from(ad.year, ad.month, ad.day) } // Map each ActiveDay object in the list to a CalendarDay object
    }

    fun resetCacheTime() {
        for (devcode in activeDaysCache.keys) {
            // Backdating by two minutes plus two seconds makes the next checkCache see the data as
            // stale: with now 1,000,000, 878,000 is stored, and 1,000,000 > 998,000. Only devcodes
            // present in activeDaysCache at this moment are touched.
            prefController.setLastTimeForGetActiveDays(devcode, now - TWO_MINUTES - TWO_SEC)
        }
    }

    /**
     * Leaves preference timestamps and isWaiting as they are.
     */
    fun clearActiveDaysCache() {
        activeDaysCache.clear()
        activeDaysWithAlerts.clear()
        isDaysForAllCamerasAlreadyLoaded = false
    }

    private val now: Long
        get() = System.currentTimeMillis()

    /**
     * month is 1-based. An all-zero date marks the default instance (see isDefault).
     */
    data class ActiveDay(
        val camera: CameraInfo = CameraInfo(),
        val year: Int = 0,
        val month: Int = 0,
        val day: Int = 0,
        val hours: List<Int> = emptyList(),
    ) {
        val isDefault: Boolean
            get() = year == 0 && month == 0 && day == 0

        // Keeps selectedTime's zone context, then overwrites the date with this day and the time
        // with its earliest hour in camera-local time. For 2023-05-12 with hours [8, 9], the
        // result is 08:00:00.000 on 12 May; with empty hours it is midnight. A default day returns
        // selectedTime unchanged.
        fun getFirstActiveTimestamp(selectedTime: Long): Long {
            if (isDefault) {
                return selectedTime
            }
            val c = Calendar.getInstance(Utils.getCameraTimeZone(camera.devcode))
            c.timeInMillis = selectedTime
            c[Calendar.YEAR] = year
            // Calendar months are zero-based.
            c[Calendar.MONTH] = month - 1
            c[Calendar.DAY_OF_MONTH] = day
            c[Calendar.HOUR_OF_DAY] = hours.minOrNull() ?: 0
            c[Calendar.MINUTE] = 0
            c[Calendar.SECOND] = 0
            c[Calendar.MILLISECOND] = 0
            return c.timeInMillis
        }
    }

    // Returns the timestamp of the earliest active hour over all cameras
    // with alerts, or 0 if there is none before the current hour
    val earliestActiveDayTimestamp: Long
        get() = // all active days will be converted to timestamps and then compared and
            // only earliest of them should be stored and returned
            if (activeDaysWithAlerts.isEmpty()) {
                0
            } else {
                // Starting from the current time means only days earlier than now can lower the
                // result.
                var earliestActiveTimestamp = System.currentTimeMillis()
                for (activeDays in activeDaysWithAlerts.values) {
                    for (activeDay in activeDays) {
                        // 0 is passed because each field from year down to millisecond is
                        // overwritten for non-default days, so the base value does not matter.
                        val currentActiveTimestamp = activeDay.getFirstActiveTimestamp(0)
                        if (currentActiveTimestamp < earliestActiveTimestamp) {
                            earliestActiveTimestamp = currentActiveTimestamp
                        }
                    }
                }
                // Compares whole hours since the epoch. If the minimum is still in the current
                // hour (for example, 7,200,500 ms and 7,201,000 ms both give 2), nothing earlier
                // was found and 0 is returned.
                if (earliestActiveTimestamp / ONE_HOUR == System.currentTimeMillis() / ONE_HOUR) {
                    // it seems there are no other active hours from the very
                    // beginning (except current time)
                    0
                } else earliestActiveTimestamp
            }

    /**
     * Fire-and-forget: there is no callback. Cameras without alerts are skipped, failed requests
     * leave no entry, and results are written on the Main dispatcher.
     */
    fun getDaysForAllCameras(cameras: List<CameraInfo>) {
        if (isDaysForAllCamerasAlreadyLoaded) {
            return
        }
        clearActiveDaysCache()
        resetCacheTime()
        // With twelve cameras, five requests run at once and the rest suspend in acquire until a
        // slot is released.
        val semaphore = Semaphore(5) // Максимальное количество одновременных запросов
        CoroutineScope(Dispatchers.IO).launch {
            for (camera in cameras) {
                if (!camera.hasAlerts()) {
                    continue
                }
                // Запуск корутины для каждой камеры
                launch {
                    // Acquired before the try block, so release runs only for a slot that was
                    // actually taken.
                    semaphore.acquire() // Ожидание доступа
                    try {
                        val activeDays = getAlarmsTimeAsync(camera)
                        // Сохраняем результат
                        withContext(Dispatchers.Main) {
                            if (activeDays != null) {
                                activeDaysWithAlerts[camera.devcode] = activeDays
                            }
                        }
                    } finally {
                        semaphore.release() // Освобождение семафора
                    }
                }
            }
            // Runs as soon as every child coroutine has been launched, before their requests
            // finish.
            isDaysForAllCamerasAlreadyLoaded = true
        }
    }

    /**
     * Bridges the callback API into a suspend call. It returns null on a null response or on error
     * and ignores callbacks that arrive after cancellation. Unlike getDays, it does not touch
     * activeDaysCache or the stored fetch time.
     */
    private suspend fun getAlarmsTimeAsync(camera: CameraInfo): List<ActiveDay>? {
        return suspendCancellableCoroutine { continuation ->
            SytatorRetrofitServiceKotlin.getInstance().getAlarmsTime(
                camera.devcode,
                object : SytatorServiceKotlinCallbacks.OnAlarmsTime {
                    override fun onAlarmsTime(alarmTimeResponse: AlarmTimeResponse?) {
                        if (continuation.isActive) {
                            if (alarmTimeResponse == null) {
                                continuation.resume(null)
                            } else {
                                val activeDays = if (Utils.getCameraTimeZone(camera.devcode) == ClientBuildConfig.SERVICE_TIMEZONE) {
                                    extractActiveDays(camera, alarmTimeResponse).toMutableList()
                                } else {
                                    val alarmTimeResponseConverted = createAlarmTimeResponseWithTimeZoneOffset(alarmTimeResponse, camera)
                                    extractActiveDays(camera, alarmTimeResponseConverted).toMutableList()
                                }
                                continuation.resume(activeDays)
                            }
                        }
                    }

                    override fun onError() {
                        if (continuation.isActive) {
                            continuation.resume(null)
                        }
                    }
                }
            )
            continuation.invokeOnCancellation {
                // Здесь можно добавить код для отмены запроса, если это необходимо
            }
        }
    }

    // Regroups all hour entries by year, month, day and hour in the camera's time zone
    fun createAlarmTimeResponseWithTimeZoneOffset(inputResponse: AlarmTimeResponse, camera: CameraInfo): AlarmTimeResponse {
        // ZoneId.of throws on an ID string it cannot resolve.
        val cameraTimeZoneId = ZoneId.of(prefController.getTimeZoneIdForCamera(camera.devcode))
        val desiredFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd' 'HH:mm:ss")
        // Temporary storage for the hour data
        val yearsData = LinkedHashMap<String, LinkedHashMap<String, LinkedHashMap<String, MutableList<HourData>>>>()
        // The incoming year, month and day keys are ignored; only each entry's timestamp decides
        // where it lands. For example, 22:00 UTC in a UTC+3 camera zone becomes hour "01" under
        // the next day.
        for ((_, yearData) in inputResponse.years) {
            for ((_, monthData) in yearData.months) {
                for (dayEntry in monthData.days) {
                    val hourDataList = dayEntry.value
                    for (hourData in hourDataList) {
                        val zonedDateTime = ZonedDateTime.ofInstant(
                            Instant.ofEpochMilli(hourData.timestamp),
                            cameraTimeZoneId
                        )
                        // Formatting and reparsing yields the camera zone's wall-clock time,
                        // truncated to whole seconds.
                        val ldt = LocalDateTime.parse(zonedDateTime.format(desiredFormat), desiredFormat)
                        val year = ldt.year.toString()
                        // Keys are zero-padded to two digits; extractActiveDays parses them back
                        // with toInt.
                        val month = ldt.monthValue.toString().padStart(2, '0')
                        val day = ldt.dayOfMonth.toString().padStart(2, '0')
                        val hour = ldt.hour.toString().padStart(2, '0')
                        // Comes from the same instant, so the original timestamp is carried over
                        // unchanged.
                        val timestamp = zonedDateTime.toInstant().toEpochMilli()
                        val newHourData = HourData(hour, timestamp)
                        // Place the new HourData into the correct position in the hierarchy
                        yearsData.getOrPut(year) { LinkedHashMap() }
                            .getOrPut(month) { LinkedHashMap() }
                            .getOrPut(day) { ArrayList() }
                            .add(newHourData)
                    }
                }
            }
        }
        // Convert our temporary storage into the AlarmTimeResponse structure
        val updatedYears = LinkedHashMap<String, YearData>()
        for ((key, value) in yearsData) {
            val months = LinkedHashMap<String, MonthData>()
            for ((key1, value1) in value) {
                months[key1] = MonthData(value1)
            }
            updatedYears[key] = YearData(months)
        }
        // Now, create and return the new, updated AlarmTimeResponse
        return AlarmTimeResponse(updatedYears)
    }

    /**
     * Sorts a copy, so the cache order is unchanged, and compares only the date fields. It returns
     * false when nothing is cached for the camera.
     */
    fun isFirstActiveDay(day: ActiveDay, camera: CameraInfo): Boolean {
        val availableDays: List<ActiveDay> = activeDaysCache[camera.devcode].orEmpty()
        if (availableDays.isNotEmpty()) {
            val firstActiveDay = availableDays.sortedWith(
                compareBy(
                    { it.year }, { it.month }, { it.day }
                )
            ).firstOrNull() ?: return false
            // firstActiveDay - first element of sorted array by year-month-day
            return day.year == firstActiveDay.year && day.month == firstActiveDay.month && day.day == firstActiveDay.day
        } else {
            return false
        }
    }

    companion object {
        /**
         * One lazily created instance shared by all callers, so the caches, the listener and the
         * isWaiting flag are common to every screen that uses it.
         */
        val instance: ActiveDaysManager by lazy { ActiveDaysManager() }

        /**
         * Durations are in milliseconds and compared against System.currentTimeMillis().
         */
        private const val TWO_MINUTES = 120000L
        private const val TWO_SEC = 2000L
        private const val ONE_HOUR = 1000L * 60 * 60
    }
}
