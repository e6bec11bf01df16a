/*
 * Draws one year wheel entry as centered text, taking the value from years by list index and using
 * the shared colour and the given font size.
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

internal class YearItem(
    private val years: List<Int>,
    private val fontSize: Int,
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        Text(
            modifier = Modifier.width(300.dp),
            text = years[index].toString(),
            color = colorText,
            fontSize = fontSize.sp,
            textAlign = TextAlign.Center
        )
    }
}
