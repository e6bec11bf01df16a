/*
 * Draws one end-month wheel entry as a short, left-aligned month name. The stored entry is a month
 * index that is looked up in the default locale's month names.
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

internal class EndMonthItem(
    private val monthsEnd: List<Int>,
    private val fontSize: Int
)
{
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // monthsEnd holds zero-based indexes into the DateFormatSymbols months array, so 0 is
        // January and 11 is December. The names follow the device's default locale.
        val date = DateFormatSymbols().months[monthsEnd[index]]
        Text(
            modifier = Modifier.wrapContentWidth(),
            // first three letters of the month name
            text = date.substring(0,3),
            color = colorText,
            fontSize = fontSize.sp,
            textAlign = TextAlign.Start
        )
    }
}
