/*
 * Resolves a minute-wheel index through minutesStart and writes the result of withMinute into the
 * shared selectedStartDate state.
 */
package ru.sytator.mobile.sytator.custom.datetimepicker

import androidx.compose.runtime.MutableState

internal class MinuteSelectionCallback(
    val minutesStart: List<Int>,
    val selectedStartDate: MutableState<WheelsData>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        selectedStartDate.value = selectedStartDate.value.withMinute(minutesStart[index])
    }
}
