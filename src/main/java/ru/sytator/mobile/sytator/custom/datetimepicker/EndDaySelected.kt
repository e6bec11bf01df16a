/*
 * Maps a wheel index to a day in daysEnd (index 4 of 1..31 gives 5) and writes it into
 * selectedEndDate.
 */
package ru.sytator.mobile.sytator.custom.datetimepicker

import androidx.compose.runtime.MutableState

internal class EndDaySelected(
    private val daysEnd: List<Int>,
    private val selectedEndDate: MutableState<WheelsData>
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        selectedEndDate.value = selectedEndDate.value.withDay(daysEnd[value])
    }
}
