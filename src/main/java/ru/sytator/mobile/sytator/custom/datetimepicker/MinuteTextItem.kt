/*
 * Shows one minute-wheel row as a centered two-digit number taken from minutesStart, styled with
 * colorText and fontSize in sp.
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

internal class MinuteTextItem(val minutesStart: List<Int>, val fontSize: Int)
{
    @Composable
    operator fun invoke(scope: LazyItemScope, itemIndex: Int){
        Text(
            modifier = Modifier.wrapContentWidth(),
            text = if (minutesStart[itemIndex] < 10) "0" + minutesStart[itemIndex]
            else minutesStart[itemIndex].toString(),
            color = colorText,
            fontSize = fontSize.sp,
            textAlign = TextAlign.Center
        )
    }
}
