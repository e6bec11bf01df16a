/*
 * Labels one month-wheel row with an abbreviated month name in the default locale, left-aligned,
 * instead of a number.
 */
package ru.sytator.mobile.sytator.custom.datetimepicker

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import java.text.DateFormatSymbols
import ru.sytator.mobile.sytator.custom.datetimepicker.theme.colorText

internal class MonthTextItem(val monthsStart: List<Int>, val fontSize: Int)
{
    @Composable
    operator fun invoke(scope: LazyItemScope, itemIndex: Int){
        Text(
            modifier = Modifier.wrapContentWidth(),
            // first three letters of the localized month name
            text = DateFormatSymbols().months[monthsStart[itemIndex]].substring(0,3),
            color = colorText,
            fontSize = fontSize.sp,
            textAlign = TextAlign.Start
        )
    }
}
