/*
 * Maps the wheel index to a minute through minutesEnd (index 15 of 0..59 gives 15) and stores the
 * result of withMinute in selectedEndDate.
 */
package ru.sytator.mobile.sytator.custom.datetimepicker

import androidx.compose.runtime.MutableState

internal class EndMinuteSelected(
    private val minutesEnd: List<Int>,
    private val selectedEndDate: MutableState<WheelsData>
): (Int) -> Unit {
    override fun invoke(value: Int) {
        val selected = selectedEndDate.value.withMinute(minutesEnd[value])
        selectedEndDate.value = selected
    }
}
