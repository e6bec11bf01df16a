/*
 * Looks up the chosen wheel index in years and writes the result of withYear back into
 * selectedEndDate, the same state the other end-date wheels update.
 */
package ru.sytator.mobile.sytator.custom.datetimepicker

import androidx.compose.runtime.MutableState

internal class EndYearSelected(
    private val years: List<Int>,
    private val selectedEndDate: MutableState<WheelsData>
): (Int) -> Unit {
    override fun invoke(value: Int) {
        val selected = selectedEndDate.value.withYear(years[value])
        selectedEndDate.value = selected
    }
}
