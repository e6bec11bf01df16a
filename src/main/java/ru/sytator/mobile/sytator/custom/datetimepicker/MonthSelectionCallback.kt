/*
 * Looks up the month at the picked index in monthsStart and stores the WheelsData returned by
 * withMonth in selectedStartDate.
 */
package ru.sytator.mobile.sytator.custom.datetimepicker

import androidx.compose.runtime.MutableState

internal class MonthSelectionCallback(
    val monthsStart: List<Int>,
    val selectedStartDate: MutableState<WheelsData>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        selectedStartDate.value = selectedStartDate.value.withMonth(monthsStart[index])
    }
}
