/*
 * Draws a vertical snapping list three rows tall, with one row of padding at each end so the first
 * and last items can reach the middle slot. The selected index is derived from the scroll position
 * and used to fade the other rows. A coroutine watching the scroll state reports that index each
 * time a scroll settles. Both the starting index and the reported value are clamped to the item
 * range.
 */
package ru.sytator.mobile.sytator.custom.datetimepicker.wheelview

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.DpSize

import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter

/**
 * Сколько строк колеса видно: выбранная посередине и по одной сверху и снизу.
 */
const val VISIBLE_ROWS = 3

/**
 * Настройки полосы выбора: drawDefaultSelectorEffect приглушает невыбранные строки,
 * disableDragByFading снимает это приглушение, пока колесо крутят.
 */
data class SelectorOptions(
    val disableDragByFading: Boolean = false,
    val drawDefaultSelectorEffect: Boolean = true
)

/**
 * Колесо из count строк высотой size.height; выбранная строка стоит посередине. Колесо
 * докручивается до ближайшей строки, и когда оно остановилось, onValueChange получает индекс
 * выбранной строки. extraBottomRow добавляет пустую строку под последней.
 */
@Composable
fun WheelView(
    modifier: Modifier = Modifier,
    size: DpSize,
    startIndex: Int = 0,
    count: Int,
    extraBottomRow: Boolean = false,
    onValueChange: (Int) -> Unit = {},
    selectorOptions: SelectorOptions = SelectorOptions(),
    label: @Composable LazyItemScope.(index: Int) -> Unit
) {
    val rowHeight = size.height
    // Clamped before the state is created: with count 10 and startIndex 15 the list starts at 9,
    // and with count 0 the upper bound becomes 0 rather than -1.
    val listState = rememberLazyListState(startIndex.coerceIn(0, maxOf(count - 1, 0)))
    // Lets the long-lived effect below call the newest callback without restarting when the caller
    // passes a new lambda.
    val currentOnValueChange by rememberUpdatedState(onValueChange)
    // Recomputed only when the scroll values it reads change, so rows recompose for fading only
    // when the centre row moves.
    val selected by remember(listState) { derivedStateOf { centerIndex(listState) } }

    LaunchedEffect(listState) {
        // The scroll flag starts false, so its first idle value is the state at launch. drop(1)
        // skips it, so nothing is reported before any scroll. Each later false marks the end of a
        // drag, fling and snap.
        snapshotFlow { listState.isScrollInProgress }
            .filter { inProgress -> !inProgress }
            .drop(1)
            .collect { currentOnValueChange(centerIndex(listState).coerceIn(0, maxOf(count - 1, 0))) }
    }

    LazyColumn(
        modifier = modifier.size(size.width, rowHeight * VISIBLE_ROWS),
        state = listState,
        contentPadding = PaddingValues(
            top = rowHeight,
            bottom = if (extraBottomRow) rowHeight * 2 else rowHeight
        ),
        flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
    ) {
        items(count) { index ->
            val faded = selectorOptions.drawDefaultSelectorEffect && index != selected &&
                !(selectorOptions.disableDragByFading && listState.isScrollInProgress)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(rowHeight)
                    .alpha(if (faded) 0.4f else 1f),
                contentAlignment = Alignment.Center
            ) {
                label(index)
            }
        }
    }
}

/**
 * Индекс строки, стоящей посередине: первая видимая после верхнего отступа, или следующая, если
 * первая прокручена больше чем наполовину.
 */
private fun centerIndex(state: LazyListState): Int {
    // When layout info does not list that item yet, as before the first layout, the first visible
    // index is returned unchanged.
    val first = state.layoutInfo.visibleItemsInfo.firstOrNull { it.index == state.firstVisibleItemIndex }
        ?: return state.firstVisibleItemIndex
    // Example with rows 48 px tall: an offset of 20 px keeps the first visible item, since 40 is
    // not above 48, while 30 px picks the next one, since 60 > 48.
    return if (state.firstVisibleItemScrollOffset * 2 > first.size) {
        state.firstVisibleItemIndex + 1
    } else {
        state.firstVisibleItemIndex
    }
}
