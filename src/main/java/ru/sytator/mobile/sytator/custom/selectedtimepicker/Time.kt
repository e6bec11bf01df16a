/*
 * Holds an hour and minute with an optional format string.
 */
package ru.sytator.mobile.sytator.custom.selectedtimepicker

data class Time(
    val hour: Int,
    val minute: Int,
    val format: String? = null,
)
