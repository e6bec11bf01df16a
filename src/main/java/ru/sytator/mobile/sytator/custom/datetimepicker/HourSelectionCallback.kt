/*
 * Converts a picked hour-wheel index into its hour and replaces selectedStartDate with the result
 * of withHour on it.
 */
package ru.sytator.mobile.sytator.custom.datetimepicker

import androidx.compose.runtime.MutableState

internal class HourSelectionCallback(
    val hoursStart: List<Int>,
    val selectedStartDate: MutableState<WheelsData>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        selectedStartDate.value = selectedStartDate.value.withHour(hoursStart[index])
    }
}
