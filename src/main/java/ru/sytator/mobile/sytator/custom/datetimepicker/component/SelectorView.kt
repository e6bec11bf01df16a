/*
 * Centres a full-width band in a box that fills its parent. The band's height is 1 / VISIBLE_ROWS
 * of that box, so it lines up with a row only when drawn in the same bounds as the wheels.
 */
package ru.sytator.mobile.sytator.custom.datetimepicker.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.sytator.mobile.sytator.custom.datetimepicker.theme.colorSelector
import ru.sytator.mobile.sytator.custom.datetimepicker.wheelview.VISIBLE_ROWS

/**
 * Полоса поверх средней (выбранной) строки колёс; занимает ту же треть высоты, что и строка.
 */
@Composable
fun SelectorView() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(1f / VISIBLE_ROWS)
                .background(colorSelector)
        )
    }
}
