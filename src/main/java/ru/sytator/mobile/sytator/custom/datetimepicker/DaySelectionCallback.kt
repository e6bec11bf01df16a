/*
 * Turns a selected wheel index into a day and stores the result of withDay back into the shared
 * selectedStartDate state.
 */
package ru.sytator.mobile.sytator.custom.datetimepicker

import androidx.compose.runtime.MutableState

internal class DaySelectionCallback(
    val daysStart: List<Int>,
    val selectedStartDate: MutableState<WheelsData>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        selectedStartDate.value = selectedStartDate.value.withDay(daysStart[index])
    }
}
