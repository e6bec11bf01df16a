/*
 * Supplies the value lists for the date and time wheels, and copies of WheelsData with a single
 * field replaced; only the day list depends on the data passed in.
 */
package ru.sytator.mobile.sytator.custom.datetimepicker

import ru.sytator.mobile.sytator.custom.datetimepicker.utils.DateUtils

internal fun monthsOfDate(data: WheelsData): List<Int> {
    val months = mutableListOf<Int>()
    for (i in 0..11) {
        months.add(i)
    }
    return months
}

internal fun daysOfDate(data: WheelsData): List<Int> {
    val days = mutableListOf<Int>()
    // The count from DateUtils.getMonthDayCount for data.timestamp is the upper bound: a count of
    // 30 gives 1 through 30, and any count below 1 gives an empty list.
    val mDaysCount = DateUtils.getMonthDayCount(data.timestamp)
    for (i in 1..mDaysCount) {
        days.add(i)
    }
    return days
}

internal fun hoursOfDate(data: WheelsData): List<Int> {
    val hours = mutableListOf<Int>()
    for (i in 0..23) {
        hours.add(i)
    }
    return hours
}

internal fun minutesOfDate(data: WheelsData): List<Int> {
    val minutes = mutableListOf<Int>()
    for (i in 0..59) {
        minutes.add(i)
    }
    return minutes
}

/**
 * Each with-function passes the other four fields through in constructor order year, month, day,
 * hour, minute, and replaces only the one it names.
 */
internal fun WheelsData.withYear(year: Int): WheelsData {
    return WheelsData(year, month, day, hour, minute)
}

internal fun WheelsData.withMonth(month: Int): WheelsData {
    return WheelsData(year, month, day, hour, minute)
}

internal fun WheelsData.withDay(day: Int): WheelsData {
    return WheelsData(year, month, day, hour, minute)
}

internal fun WheelsData.withHour(hour: Int): WheelsData {
    return WheelsData(year, month, day, hour, minute)
}

internal fun WheelsData.withMinute(minute: Int): WheelsData {
    return WheelsData(year, month, day, hour, minute)
}
