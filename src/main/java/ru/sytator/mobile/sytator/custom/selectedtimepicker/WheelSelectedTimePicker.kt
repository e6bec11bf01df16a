/*
 * Shows a wheel picker for hours, minutes and seconds and keeps the chosen time in one remembered
 * WheelsData state. Turning a wheel replaces that state with a copy in which one field has
 * changed. The change recomposes the wheels and restarts the LaunchedEffect keyed on the state.
 * That effect converts the state to epoch milliseconds with getSelectedTimestamp in the given time
 * zone and passes a fresh WheelsData to onTimeChanged. A gradient Box and SelectorView are drawn
 * over the wheels inside the same outer Box.
 */
package ru.sytator.mobile.sytator.custom.selectedtimepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.max
import ru.sytator.mobile.sytator.custom.selectedtimepicker.component.SelectorView
import ru.sytator.mobile.sytator.custom.selectedtimepicker.theme.colorText
import ru.sytator.mobile.sytator.custom.selectedtimepicker.theme.lightPallet
import ru.sytator.mobile.sytator.custom.selectedtimepicker.utils.DateUtils
import ru.sytator.mobile.sytator.custom.selectedtimepicker.wheelview.SelectorOptions
import ru.sytator.mobile.sytator.custom.selectedtimepicker.wheelview.WheelView

@Composable
fun WheelSelectedTimePicker(
    startTime: Long = DateUtils.getCurrentTime(),
    selectorEffectEnabled: Boolean = true,
    timeZone: TimeZone,
    onTimeChanged: (WheelsData) -> Unit = { _ -> },
) {

    // remember has no keys, so startTime is read only on the first composition; a different
    // startTime passed later leaves the shown time unchanged.
    val selectedStartDate: MutableState<WheelsData> =
        remember { mutableStateOf(WheelsData(startTime)) }

    // These lists are rebuilt from the current state on each recomposition. Each wheel maps a row
    // index to a value through its list, so the index passed to a listener or to content must stay
    // within the list's size.
    val hours = hoursOfDate(selectedStartDate.value)
    val minutes = minutesOfDate(selectedStartDate.value)
    val seconds = secondsOfDate(selectedStartDate.value)

    // Plain Int turned into sp for the wheel digits; the colon separators use their own 16.sp.
    val fontSize = 20

    // Runs once when first composed and again whenever the state becomes a value unequal to the
    // last one. Each run cancels the previous one, so onTimeChanged also fires for the initial
    // startTime.
    LaunchedEffect(selectedStartDate.value) {
        onTimeChanged(
            WheelsData(
                getSelectedTimestamp(
                    selectedStartDate.value,
                    timeZone
                )
            )
        )
    }

    // IntrinsicSize.Max makes the Box as tall as its tallest child's intrinsic height. This keeps
    // the fillMaxSize overlay below at the wheels' height instead of letting it expand to all
    // available space.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        contentAlignment = Alignment.TopStart
    ) {
        // Each wheel passes max(indexOf(...), 0) as selectedIndex. When the current value is
        // missing from its list, indexOf returns -1 and the wheel falls back to the first row.
        // Values under 10 get a leading zero, so 7 is shown as "07".
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {


            //Hours
            WheelView(
                modifier = Modifier.padding(8.dp, 8.dp, 16.dp, 8.dp),
                size = DpSize(70.dp, 32.dp),
                selectedIndex = max(hours.indexOf(selectedStartDate.value.hour), 0),
                wheelCount = hours.size,
                selectorInteractionListener = {
                    selectedStartDate.value = selectedStartDate.value.withHour(hours[it])
                },
                selectorOptions = SelectorOptions().copy(
                    disableDragByFading = false,
                    drawDefaultSelectorEffect = selectorEffectEnabled
                ),
                content = {
                    Text(
                        text = if (hours[it] < 10) "0${hours[it]}" else hours[it].toString(),
                        modifier = Modifier.wrapContentWidth(),
                        color = colorText,
                        fontSize = fontSize.sp,
                        textAlign = TextAlign.Center
                    )
                }
            )

            // fillMaxHeight followed by wrapContentHeight stretches the slot to the row's height
            // and then centres the colon vertically inside it.
            Text(
                text = ":",
                modifier = Modifier
                    .fillMaxHeight()
                    .wrapContentWidth()
                    .wrapContentHeight(),
                color = colorText,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )

            //Minutes
            WheelView(
                modifier = Modifier.padding(16.dp, 8.dp, 16.dp, 8.dp),
                size = DpSize(70.dp, 32.dp),
                selectedIndex = max(minutes.indexOf(selectedStartDate.value.minute), 0),
                wheelCount = minutes.size,
                selectorInteractionListener = {
                    selectedStartDate.value = selectedStartDate.value.withMinute(minutes[it])
                },
                selectorOptions = SelectorOptions().copy(
                    disableDragByFading = false,
                    drawDefaultSelectorEffect = selectorEffectEnabled
                ),
                content = {
                    Text(
                        text = if (minutes[it] < 10) "0${minutes[it]}" else minutes[it].toString(),
                        modifier = Modifier.wrapContentWidth(),
                        color = colorText,
                        fontSize = fontSize.sp,
                        textAlign = TextAlign.Center
                    )
                }
            )

            // Same separator as between hours and minutes, placed between the minute and second
            // wheels.
            Text(
                text = ":",
                modifier = Modifier
                    .fillMaxHeight()
                    .wrapContentWidth()
                    .wrapContentHeight(),
                color = colorText,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )

            //Seconds
            WheelView(
                modifier = Modifier.padding(16.dp, 8.dp, 8.dp, 8.dp),
                size = DpSize(70.dp, 32.dp),
                selectedIndex = max(seconds.indexOf(selectedStartDate.value.second), 0),
                wheelCount = seconds.size,
                selectorInteractionListener = {
                    selectedStartDate.value = selectedStartDate.value.withSeconds(seconds[it])
                },
                selectorOptions = SelectorOptions().copy(
                    disableDragByFading = false,
                    drawDefaultSelectorEffect = selectorEffectEnabled
                ),
                content = {
                    Text(
                        text = if (seconds[it] < 10) "0${seconds[it]}" else seconds[it].toString(),
                        modifier = Modifier.wrapContentWidth(),
                        color = colorText,
                        fontSize = fontSize.sp,
                        textAlign = TextAlign.Center
                    )
                }
            )
        }
        // It is declared after the Row, so the gradient is painted on top of the wheels and spans
        // their full area.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(brush = Brush.verticalGradient(colors = lightPallet))
        )

        // Declared last, so it is drawn above both the wheels and the gradient.
        SelectorView()
    }
}

/**
 * Starts from Calendar.getInstance for the given zone and overwrites the date and time fields one
 * at a time. Calendar's MONTH field counts January as 0, and data.month is passed to it unchanged.
 * A default Calendar is lenient, so an out-of-range value rolls over: second 60 becomes second 0
 * of the next minute. timeInMillis then recomputes the instant from the fields.
 */
fun getSelectedTimestamp(data: WheelsData, tZ: TimeZone): Long {
    val calendar = Calendar.getInstance(tZ)
    calendar.set(Calendar.YEAR, data.year)
    calendar.set(Calendar.MONTH, data.month)
    calendar.set(Calendar.DAY_OF_MONTH, data.day)
    calendar.set(Calendar.HOUR_OF_DAY, data.hour)
    calendar.set(Calendar.MINUTE, data.minute)
    calendar.set(Calendar.SECOND, data.second)
    return calendar.timeInMillis
}
