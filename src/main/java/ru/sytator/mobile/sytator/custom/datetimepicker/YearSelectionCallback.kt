/*
 * Maps a year-wheel index to its year in years and replaces selectedStartDate with the value that
 * withYear returns.
 */
package ru.sytator.mobile.sytator.custom.datetimepicker

import androidx.compose.runtime.MutableState

internal class YearSelectionCallback(
    val years: List<Int>,
    val selectedStartDate: MutableState<WheelsData>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        selectedStartDate.value = selectedStartDate.value.withYear(years[index])
    }
}
