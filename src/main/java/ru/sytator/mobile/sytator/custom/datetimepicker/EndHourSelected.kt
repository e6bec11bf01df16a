/*
 * Resolves a wheel index through hoursEnd and stores the result of withHour in selectedEndDate, so
 * readers of that state recompose.
 */
package ru.sytator.mobile.sytator.custom.datetimepicker

import androidx.compose.runtime.MutableState

internal class EndHourSelected(
    private val hoursEnd: List<Int>,
    private val selectedEndDate: MutableState<WheelsData>
): (Int) -> Unit {
    override fun invoke(value: Int) {
        val selected = selectedEndDate.value.withHour(hoursEnd[value])
        selectedEndDate.value = selected
    }
}
