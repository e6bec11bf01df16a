/*
 * Renders one entry of the end-day wheel. It looks up the value at the given list index in daysEnd
 * and draws it as plain right-aligned text. EndDaySelected resolves the same kind of index against
 * its own daysEnd list.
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

internal class EndDayItem(
    private val daysEnd: List<Int>,
    private val fontSize: Int
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        Text(
            modifier = Modifier.wrapContentWidth(),
            text = daysEnd[index].toString(),
            color = colorText,
            fontSize = fontSize.sp,
            textAlign = TextAlign.End
        )
    }
}
