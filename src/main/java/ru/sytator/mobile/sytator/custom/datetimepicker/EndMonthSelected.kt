/*
 * Stores the entry at monthsEnd[index] into selectedEndDate via withMonth. It is the same value
 * that EndMonthItem uses as a month-name index.
 */
package ru.sytator.mobile.sytator.custom.datetimepicker

import androidx.compose.runtime.MutableState

internal class EndMonthSelected(
    private val monthsEnd: List<Int>,
    private val selectedEndDate: MutableState<WheelsData>
): (Int) -> Unit {
    override fun invoke(value: Int) {
        val selected = selectedEndDate.value.withMonth(monthsEnd[value])
        selectedEndDate.value = selected
    }
}
