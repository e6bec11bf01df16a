/*
 * Holds an hour, a minute and an optional format string as one value.
 */
package ru.sytator.mobile.sytator.custom.datetimepicker

data class Time(
    val hour: Int, val minute: Int, val format: String? = null
)
