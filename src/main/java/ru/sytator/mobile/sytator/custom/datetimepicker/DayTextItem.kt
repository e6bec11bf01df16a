/*
 * Renders one day-wheel row as a plain number, looked up by position in daysStart and drawn in
 * colorText at the given size.
 */
package ru.sytator.mobile.sytator.custom.datetimepicker

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import ru.sytator.mobile.sytator.custom.datetimepicker.theme.colorText

internal class DayTextItem(val daysStart: List<Int>, val fontSize: Int)
{
    @Composable
    operator fun invoke(scope: LazyItemScope, itemIndex: Int){
        Text(
            modifier = Modifier.wrapContentWidth(),
            text = daysStart[itemIndex].toString(),
            color = colorText,
            fontSize = fontSize.sp,
            textAlign = TextAlign.End
        )
    }
}
