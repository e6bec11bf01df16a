/*
 * Draws one hour-wheel row, centering the hour from hoursStart at the chosen font size and padding
 * it to two digits.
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

internal class HourTextItem(val hoursStart: List<Int>, val fontSize: Int)
{
    @Composable
    operator fun invoke(scope: LazyItemScope, itemIndex: Int){
        Text(
            modifier = Modifier.wrapContentWidth(),
            text = if (hoursStart[itemIndex] < 10) "0" + hoursStart[itemIndex]
            else hoursStart[itemIndex].toString(),
            color = colorText,
            fontSize = fontSize.sp,
            textAlign = TextAlign.Center
        )
    }
}
