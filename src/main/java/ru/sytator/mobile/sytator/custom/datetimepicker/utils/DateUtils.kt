/*
 * Keeps one mutable time zone that every picker helper reads, starting from the service zone. Each
 * helper builds a fresh Calendar in that zone on each call, so a setTimeZone call changes every
 * later conversion but none already made.
 */
package ru.sytator.mobile.sytator.custom.datetimepicker.utils

import java.util.Calendar
import java.util.TimeZone

import ru.sytator.mobile.sytator.ClientBuildConfig

/**
 * Общая зона для колёс выбора даты и времени: диалог ставит в неё зону камеры, и по ней WheelsData
 * раскладывает метку времени на поля и собирает обратно.
 */
object DateUtils {

    private var zone: TimeZone = ClientBuildConfig.SERVICE_TIMEZONE

    @JvmStatic
    fun setTimeZone(timeZone: TimeZone) {
        zone = timeZone
    }

    @JvmStatic
    fun getTimeZone(): TimeZone = zone

    @JvmStatic
    fun getCurrentTime(): Long = Calendar.getInstance(zone).timeInMillis

    /**
     * Число дней в месяце, в который попадает метка времени (в общей зоне).
     */
    @JvmStatic
    fun getMonthDayCount(timestamp: Long): Int {
        val calendar = Calendar.getInstance(zone)
        calendar.timeInMillis = timestamp
        // getActualMaximum counts leap years: a timestamp in February 2024 gives 29, one in
        // February 2023 gives 28.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * Одно поле Calendar для метки времени в общей зоне.
     */
    @JvmStatic
    fun fieldOf(timestamp: Long, field: Int): Int {
        val calendar = Calendar.getInstance(zone)
        calendar.timeInMillis = timestamp
        return calendar.get(field)
    }
}
