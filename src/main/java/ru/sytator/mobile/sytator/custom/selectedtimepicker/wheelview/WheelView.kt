/*
 * Adapts the date picker's wheel to the time picker's parameter names. The options class is
 * converted field by field into the date picker's own type, because the two classes are distinct
 * even though their fields match. All scrolling, snapping, fading, index clamping and reporting
 * happen in the delegated wheel.
 */
package ru.sytator.mobile.sytator.custom.selectedtimepicker.wheelview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize

/**
 * Сколько строк колеса видно: выбранная посередине и по одной сверху и снизу.
 */
const val VISIBLE_ROWS = ru.sytator.mobile.sytator.custom.datetimepicker.wheelview.VISIBLE_ROWS

/**
 * Настройки полосы выбора: drawDefaultSelectorEffect приглушает невыбранные строки,
 * disableDragByFading снимает это приглушение, пока колесо крутят.
 */
data class SelectorOptions(
    val disableDragByFading: Boolean = false,
    val drawDefaultSelectorEffect: Boolean = true
)

/**
 * Колесо из wheelCount строк высотой size.height с выбранной строкой selectedIndex посередине; то
 * же колесо, что и у выбора даты, под именами параметров выбора времени. Когда колесо
 * остановилось, selectorInteractionListener получает индекс выбранной строки.
 */
@Composable
fun WheelView(
    modifier: Modifier = Modifier,
    size: DpSize,
    selectedIndex: Int = 0,
    wheelCount: Int,
    selectorInteractionListener: (Int) -> Unit = {},
    selectorOptions: SelectorOptions = SelectorOptions(),
    content: @Composable LazyItemScope.(index: Int) -> Unit
) {
    // No extraBottomRow is passed, so this wheel always has one row of padding at each end.
    ru.sytator.mobile.sytator.custom.datetimepicker.wheelview.WheelView(
        modifier = modifier,
        size = size,
        startIndex = selectedIndex,
        count = wheelCount,
        onValueChange = selectorInteractionListener,
        selectorOptions = ru.sytator.mobile.sytator.custom.datetimepicker.wheelview.SelectorOptions(
            disableDragByFading = selectorOptions.disableDragByFading,
            drawDefaultSelectorEffect = selectorOptions.drawDefaultSelectorEffect
        ),
        label = content
    )
}
