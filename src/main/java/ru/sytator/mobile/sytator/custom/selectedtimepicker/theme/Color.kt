/*
 * Re-exports the date picker's three colours under this package's names, so both pickers always
 * share the same text, fade gradient and selector colour.
 */
package ru.sytator.mobile.sytator.custom.selectedtimepicker.theme

import androidx.compose.ui.graphics.Color
import ru.sytator.mobile.sytator.custom.datetimepicker.theme.colorSelector as dateColorSelector
import ru.sytator.mobile.sytator.custom.datetimepicker.theme.colorText as dateColorText
import ru.sytator.mobile.sytator.custom.datetimepicker.theme.lightPallet as dateLightPallet

/** The time picker's wheels take the date picker's colours. */
val colorText: Color = dateColorText

val lightPallet: List<Color> = dateLightPallet

val colorSelector: Color = dateColorSelector
