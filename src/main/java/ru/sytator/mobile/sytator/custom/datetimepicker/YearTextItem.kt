/*
 * Renders one year-wheel row as the plain, centered year from years, using colorText and the
 * supplied font size.
 */
package ru.sytator.mobile.sytator.custom.datetimepicker

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.sytator.mobile.sytator.custom.datetimepicker.theme.colorText

internal class YearTextItem(val years: List<Int>, val fontSize: Int)
{
    @Composable
    operator fun invoke(scope: LazyItemScope, itemIndex: Int){
        Text(
            modifier = Modifier.width(300.dp),
            text = years[itemIndex].toString(),
            color = colorText,
            fontSize = fontSize.sp,
            textAlign = TextAlign.Center
        )
    }
}
