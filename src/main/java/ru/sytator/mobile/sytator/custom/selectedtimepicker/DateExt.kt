/*
 * Builds the value lists for date and time wheels and adds WheelsData helpers that replace a
 * single field. Months run 0 to 11, hours 0 to 23, and minutes and seconds 0 to 59. Only the day
 * list depends on the data that is passed in.
 */
package ru.sytator.mobile.sytator.custom.selectedtimepicker

import ru.sytator.mobile.sytator.custom.selectedtimepicker.utils.DateUtils

fun monthsOfDate(data: WheelsData): List<Int> {
    val months = mutableListOf<Int>()
    for (i in 0 until 12) months.add(i)
    return months
}

/**
 * DateUtils supplies the day count for the data's timestamp. A count of 30 gives 1 to 30, and a
 * count below 1 gives an empty list.
 */
fun daysOfDate(data: WheelsData): List<Int> {
    val days = mutableListOf<Int>()
    val monthDays = DateUtils.getMonthDayCount(data.timestamp)
    for (i in 1..monthDays) {
        days.add(i)
    }
    return days
}

fun hoursOfDate(data: WheelsData): List<Int> {
    val hours = mutableListOf<Int>()
    for (i in 0..23) hours.add(i)
    return hours
}

fun minutesOfDate(data: WheelsData): List<Int> {
    val minutes = mutableListOf<Int>()
    for (i in 0..59) minutes.add(i)
    return minutes
}

fun secondsOfDate(data: WheelsData): List<Int> {
    val seconds = mutableListOf<Int>()
    for (i in 0..59) seconds.add(i)
    return seconds
}

/**
 * Each with function builds a new WheelsData that has one field replaced and all other fields
 * copied, so the receiver stays unchanged.
 */
fun WheelsData.withYear(year: Int): WheelsData = WheelsData(year, month, day, hour, minute, second)
fun WheelsData.withMonth(month: Int): WheelsData = WheelsData(year, month, day, hour, minute, second)
fun WheelsData.withDay(day: Int): WheelsData = WheelsData(year, month, day, hour, minute, second)
fun WheelsData.withHour(hour: Int): WheelsData = WheelsData(year, month, day, hour, minute, second)
fun WheelsData.withMinute(minute: Int): WheelsData = WheelsData(year, month, day, hour, minute, second)
fun WheelsData.withSeconds(second: Int): WheelsData = WheelsData(year, month, day, hour, minute, second)
