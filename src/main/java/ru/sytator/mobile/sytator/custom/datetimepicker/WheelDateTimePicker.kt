/*
 * Renders two stacked wheel pickers, one for the start and one for the end of a date-time range,
 * and reports both ends to the caller through a callback. Each end is held as a remembered
 * WheelsData state. On every recomposition its month, day, hour and minute option lists are
 * rebuilt from that state, and each wheel writes its pick back by copying the state with one field
 * changed. A change to either state relaunches an effect that turns both ends into epoch
 * milliseconds in the given time zone via getSelectedTimestamp and passes them to onDateChanged.
 * Both panels share one two-entry year list and the same layered layout: a row of wheels, a
 * gradient overlay and a selector drawn on top.
 */
package ru.sytator.mobile.sytator.custom.datetimepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.util.Calendar
import java.util.TimeZone

import kotlin.math.max

import ru.sytator.mobile.sytator.R
import ru.sytator.mobile.sytator.custom.datetimepicker.component.SelectorView
import ru.sytator.mobile.sytator.custom.datetimepicker.theme.colorText
import ru.sytator.mobile.sytator.custom.datetimepicker.theme.lightPallet
import ru.sytator.mobile.sytator.custom.datetimepicker.utils.DateUtils
import ru.sytator.mobile.sytator.custom.datetimepicker.wheelview.SelectorOptions
import ru.sytator.mobile.sytator.custom.datetimepicker.wheelview.WheelView

/**
 * startTime is an epoch-millisecond value that seeds the end state directly and the start state
 * 60000 ms earlier. Both seeds sit inside remember, so they are read only on first composition,
 * and a different startTime passed later does not move the wheels. selectorEffectEnabled is
 * forwarded as the second positional argument of every SelectorOptions copy, and timeZone is used
 * only when the states are turned back into timestamps.
 */
@Composable
fun WheelDateTimePicker(
    startTime: Long = DateUtils.getCurrentTime(),
    selectorEffectEnabled: Boolean = true,
    timeZone: TimeZone,
    onDateChanged: (
        startData: WheelsData,
        endData: WheelsData
    ) -> Unit = { _, _ -> },
) {
    // These sizes feed the DpSize given to each WheelView. The year wheel gets yearWheelpickWidth
    // * 3, which is 300.dp, the other wheels get 50.dp, and every wheel gets a row height of
    // 27.dp. The share of the row each wheel actually occupies comes from its weight modifier.
    val wheelpickWidth = 50.dp
    val yearWheelpickWidth = 100.dp
    val wheelpickHeight = 27.dp
    // The start of the range is one minute before the given time
    var startData by remember {
        mutableStateOf(WheelsData(startTime - 60000))
    }
    // These lists are recomputed from startData on every recomposition, so picking a new month or
    // year at once changes which days the day wheel offers. Each wheel maps its selected index
    // back into the matching list to get the value it stores.
    val startMonths = monthsOfDate(startData)
    val startDays = daysOfDate(startData)
    val startHours = hoursOfDate(startData)
    val startMinutes = minutesOfDate(startData)

    // The end state is seeded with startTime itself. The start and end states are then written
    // only by their own panel's wheels, each independently of the other.
    var endData by remember {
        mutableStateOf(WheelsData(startTime))
    }
    val endMonths = monthsOfDate(endData)
    val endDays = daysOfDate(endData)
    val endHours = hoursOfDate(endData)
    val endMinutes = minutesOfDate(endData)

    // The years list is rebuilt on each recomposition from a Calendar in the device's default
    // zone, not from the timeZone parameter.
    val years = mutableListOf<Int>()
    val currentYear: Int =  Calendar.getInstance().get(Calendar.YEAR)
    // With a current year Y, the range Y-1..Y yields [Y-1, Y]. years.size is therefore 2, and the
    // extraBottomRow flag passed to both year wheels evaluates to false.
    for (yearItem: Int in currentYear - 1..currentYear) years.add(yearItem)

    // LaunchedEffect restarts whenever its key changes, so this block runs on first composition
    // and after every new startData value. It also reads endData, so the callback always receives
    // both ends. Each end is converted by getSelectedTimestamp in timeZone and wrapped back into a
    // WheelsData before it is handed over.
    LaunchedEffect(startData) {
        onDateChanged(
            WheelsData(
                getSelectedTimestamp(
                    startData,
                    timeZone)
            ),
            WheelsData(
                getSelectedTimestamp(
                    endData,
                    timeZone)
            )
        )
    }
    // This mirrors the effect above but is keyed on endData. Both effects launch on first
    // composition, so onDateChanged receives the initial pair twice.
    LaunchedEffect(endData) {
        onDateChanged(
            WheelsData(
                getSelectedTimestamp(
                    startData,
                    timeZone)
            ),
            WheelsData(
                getSelectedTimestamp(
                    endData,
                    timeZone)
            )
        )
    }
    // Top to bottom, the column holds the start header, the start card, an 8.dp spacer, the end
    // header and the end card.
    Column() {
        Text(
            text = stringResource(id = R.string.weels_start),
            color = Color.White,
            fontSize = 20.sp,
            textAlign = TextAlign.Center
        )
        // IntrinsicSize.Max sizes the card and its inner box to their content's intrinsic height.
        // The fillMaxSize overlays below therefore span the height of the wheel row rather than
        // some outside height.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            shape = RoundedCornerShape(10.dp)
        ) {
            // Children of this Box are drawn in declaration order. The Row of wheels is drawn
            // first, the gradient Box over it, and SelectorView on top of both.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max)
                    .background(Color.White)
            ) {

                // From left to right the wheels are year, day, month, hour, a colon and minute.
                // The year wheel has weight 1.1f, against 1f for each of the others.
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // Start year wheel. startIndex is the position of startData.year in years.
                    // onValueChange stores years[it] and leaves the day untouched, so in the shown
                    // code only a month change caps the day.
                    WheelView(
                        modifier = Modifier
                            .weight(1.1f)
                            .padding(8.dp),
                        size = DpSize(
                            yearWheelpickWidth * 3,
                            wheelpickHeight
                        ),
                        startIndex = years.indexOf(startData.year),
                        count = years.size,
                        extraBottomRow = years.size > 2,
                        onValueChange = {
                            startData = startData.copy(
                                year = years[it]
                            )
                        },
                        selectorOptions =  SelectorOptions().copy(false, selectorEffectEnabled),
                        label = {
                            Text(
                                modifier = Modifier.fillMaxSize(),
                                text = "${years[it]}",
                                style = TextStyle.Default.copy(
                                    fontSize = 16.sp
                                )
                            )
                        }
                    )

                    // key(startDays.size) discards and rebuilds the day WheelView whenever the
                    // number of days changes, for example from 31 to 30 after a month switch.
                    // Whatever state WheelView remembers internally is then recreated with the new
                    // count and startIndex, instead of carrying over an index built for the old
                    // list.
                    key(startDays.size) {
                        // indexOf returns -1 when startData.day is not in startDays, and max(...,
                        // 0) then falls back to the first entry. The copy in onValueChange
                        // restates year and month with their current values, so only the day
                        // actually changes.
                        WheelView(
                            modifier = Modifier
                                .weight(1f)
                                .padding(8.dp),
                            size = DpSize(
                                wheelpickWidth,
                                wheelpickHeight
                            ),
                            startIndex = max(startDays.indexOf(startData.day), 0),
                            count = startDays.size,
                            onValueChange ={
                                startData = startData.copy(
                                    day = startDays[it],
                                    year = startData.year,
                                    month = startData.month)
                            },
                            selectorOptions =  SelectorOptions().copy(false, selectorEffectEnabled),
                            label = {
                                Text(
                                    modifier = Modifier.fillMaxSize(),
                                    text = "${
                                        try {
                                            startDays[it]
                                        }
                                        catch (e: Exception)
                                        {
                                            startDays[startDays.last() - 1]
                                        }
                                    }",
                                    style = TextStyle.Default.copy(
                                        fontSize = 16.sp
                                    )
                                )
                            }
                        )
                    }

                    // Start month wheel. After setting the new month, it rebuilds the day list for
                    // that month via daysOfDate and caps the day at that list's last entry. For
                    // example, day 31 with a new list ending at 30 becomes 30, while day 15 stays
                    // 15. Both changes go into a single assignment, so startData changes once and
                    // the effect fires once.
                    WheelView(
                        modifier = Modifier
                            .weight(1f)
                            .padding(8.dp),
                        size = DpSize(
                            wheelpickWidth,
                            wheelpickHeight
                        ),
                        startIndex = max(startMonths.indexOf(startData.month), 0),
                        count = startMonths.size,
                        onValueChange = {
                            val monthData = startData.copy(
                                month = startMonths[it]
                            )
                            startData = monthData.copy(
                                day = minOf(monthData.day, daysOfDate(monthData).last())
                            )
                        },
                        selectorOptions =  SelectorOptions().copy(false, selectorEffectEnabled),
                        label = {
                            Text(
                                modifier = Modifier.fillMaxSize(),
                                text = "${
                                    try {
                                        startMonths[it]
                                    }
                                    catch (e: Exception)
                                    {
                                        startMonths[startMonths.last() - 1]
                                    }
                                }",
                                style = TextStyle.Default.copy(
                                    fontSize = 16.sp
                                )
                            )
                        }
                    )

                    // Start hour wheel, storing startHours[it] as the hour. Its 16.dp start
                    // padding, instead of 8.dp on all sides, puts extra space between the date
                    // wheels and the time wheels.
                    WheelView(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 16.dp),
                        size = DpSize(
                            wheelpickWidth,
                            wheelpickHeight
                        ),
                        startIndex = max(startHours.indexOf(startData.hour), 0),
                        count = startHours.size,
                        onValueChange = {
                            startData = startData.copy(
                                hour = startHours[it]
                            )
                        },
                        selectorOptions =  SelectorOptions().copy(false, selectorEffectEnabled),
                        label = {
                            Text(
                                modifier = Modifier.fillMaxSize(),
                                text = "${
                                    try {
                                        startHours[it]
                                    }
                                    catch (e: Exception)
                                    {
                                        startHours[startHours.last() - 1]
                                    }
                                }",
                                style = TextStyle.Default.copy(
                                    fontSize = 16.sp
                                )
                            )
                        }
                    )

                    // A static colon between the hour and minute wheels. fillMaxHeight with
                    // wrapContentHeight centres it within the row's height, and it uses the
                    // theme's colorText.
                    Text(
                        text = ":",
                        modifier = Modifier
                            .fillMaxHeight()
                            .wrapContentWidth()
                            .wrapContentHeight(),
                        color = colorText,
                        fontSize = 20.sp,
                        textAlign = TextAlign.Center
                    )

                    // Start minute wheel, storing startMinutes[it] as the minute.
                    // getSelectedTimestamp later sets seconds to 0, so the timestamp falls on the
                    // chosen minute with no seconds picked.
                    WheelView(
                        modifier = Modifier
                            .weight(1f)
                            .padding(8.dp),
                        size = DpSize(
                            wheelpickWidth,
                            wheelpickHeight
                        ),
                        startIndex = max(startMinutes.indexOf(startData.minute), 0),
                        count = startMinutes.size,
                        onValueChange = {
                            startData  = startData.copy(
                                minute = startMinutes[it]
                            )
                        },
                        selectorOptions =  SelectorOptions().copy(false, selectorEffectEnabled),
                        label = {
                            Text(
                                modifier = Modifier.fillMaxSize(),
                                text = "${
                                    try {
                                        startMinutes[it]
                                    }
                                    catch (e: Exception)
                                    {
                                        startMinutes[startMinutes.last() - 1]
                                    }
                                }",
                                style = TextStyle.Default.copy(
                                    fontSize = 16.sp
                                )
                            )
                        }
                    )
                }

                // An empty full-size box that only paints a vertical gradient from lightPallet.
                // Because it comes after the Row inside the same Box, it is drawn over the wheels.
                Box(
                    modifier =
                    Modifier
                        .fillMaxSize()
                        .background(
                            brush =
                            Brush.verticalGradient(
                                lightPallet
                            )
                        )
                ) {}
                // Declared last, so it is drawn above both the wheels and the gradient.
                SelectorView()
            }
        }

        // An empty 8.dp-high box that acts as the gap between the two panels.
        Box(modifier = Modifier
            .height(8.dp))

        // Header for the end panel, from R.string.weels_end, in the same white 20.sp style as the
        // start header.
        Text(
            text = stringResource(id = R.string.weels_end),
            color = Color.White,
            fontSize = 20.sp,
            textAlign = TextAlign.Center
        )

        // The end card repeats the start card's layout, but every wheel in it reads and writes
        // endData and the end* lists.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            shape = RoundedCornerShape(10.dp)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max)
                    .background(Color.White)
            ) {

                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // End year wheel, using the same shared years list and positioned at the index
                    // of endData.year.
                    WheelView(
                        modifier = Modifier
                            .weight(1.1f)
                            .padding(8.dp),
                        size = DpSize(
                            yearWheelpickWidth * 3,
                            wheelpickHeight
                        ),
                        startIndex = years.indexOf(endData.year),
                        count = years.size,
                        extraBottomRow = years.size > 2,
                        onValueChange = {
                            endData = endData.copy(
                                year = years[it]
                            )
                        },
                        selectorOptions =  SelectorOptions().copy(false, selectorEffectEnabled),
                        label = {
                            Text(
                                modifier = Modifier.fillMaxSize(),
                                text = "${years[it]}",
                                style = TextStyle.Default.copy(
                                    fontSize = 16.sp
                                )
                            )
                        }
                    )

                    // The same keying as the start day wheel: a change in endDays.size recreates
                    // this wheel with the new count.
                    key(endDays.size) {
                        WheelView(
                            modifier = Modifier
                                .weight(1f)
                                .padding(8.dp),
                            size = DpSize(
                                wheelpickWidth,
                                wheelpickHeight
                            ),
                            startIndex = max(endDays.indexOf(endData.day), 0),
                            count = endDays.size,
                            onValueChange = {
                                endData  = endData.copy(
                                    day = endDays[it],
                                    year = endData.year,
                                    month = endData.month)
                            },
                            selectorOptions =  SelectorOptions().copy(false, selectorEffectEnabled),
                            label = {
                                Text(
                                    modifier = Modifier.fillMaxSize(),
                                    text = "${
                                        try {
                                            endDays[it]
                                        }
                                        catch (e: Exception)
                                        {
                                            endDays[endDays.last() - 1]
                                        }
                                    }",
                                    style = TextStyle.Default.copy(
                                        fontSize = 16.sp
                                    )
                                )
                            }
                        )
                    }

                    // Sets the new month and caps the day at the last entry of daysOfDate for the
                    // updated endData, in one assignment, the same as for the start month wheel.
                    WheelView(
                        modifier = Modifier
                            .weight(1f)
                            .padding(8.dp),
                        size = DpSize(
                            wheelpickWidth,
                            wheelpickHeight
                        ),
                        startIndex = max(endMonths.indexOf(endData.month), 0),
                        count = endMonths.size,
                        onValueChange = {
                            val monthData = endData.copy(
                                month = endMonths[it])
                            endData = monthData.copy(
                                day = minOf(monthData.day, daysOfDate(monthData).last()))
                        },
                        selectorOptions =  SelectorOptions().copy(false, selectorEffectEnabled),
                        label = {
                            Text(
                                modifier = Modifier.fillMaxSize(),
                                text = "${
                                    try {
                                        endMonths[it]
                                    }
                                    catch (e: Exception)
                                    {
                                        endMonths[endMonths.last() - 1]
                                    }
                                }",
                                style = TextStyle.Default.copy(
                                    fontSize = 16.sp
                                )
                            )
                        }
                    )

                    // End hour wheel, storing endHours[it]. It has the same 16.dp leading gap as
                    // the start hour wheel.
                    WheelView(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 16.dp),
                        size = DpSize(
                            wheelpickWidth,
                            wheelpickHeight
                        ),
                        startIndex = max(endHours.indexOf(endData.hour), 0),
                        count = endHours.size,
                        onValueChange = {
                            endData = endData.copy(
                                hour = endHours[it]
                            )
                        },
                        selectorOptions =  SelectorOptions().copy(false, selectorEffectEnabled),
                        label = {
                            Text(
                                modifier = Modifier.fillMaxSize(),
                                text = "${
                                    try {
                                        endHours[it]
                                    }
                                    catch (e: Exception)
                                    {
                                        endHours[endHours.last() - 1]
                                    }
                                }",
                                style = TextStyle.Default.copy(
                                    fontSize = 16.sp
                                )
                            )
                        }
                    )

                    Text(
                        text = ":",
                        modifier = Modifier
                            .fillMaxHeight()
                            .wrapContentWidth()
                            .wrapContentHeight(),
                        color = colorText,
                        fontSize = 20.sp,
                        textAlign = TextAlign.Center
                    )

                    // End minute wheel. Its onValueChange stores endMinutes[it] as endData.minute.
                    WheelView(
                        modifier = Modifier
                            .weight(1f)
                            .padding(8.dp),
                        size = DpSize(
                            wheelpickWidth,
                            wheelpickHeight
                        ),
                        startIndex = max(endMinutes.indexOf(endData.minute), 0),
                        count = startMinutes.size,
                        onValueChange = {
                            endData  = endData.copy(
                                minute = endMinutes[it]
                            )
                        },
                        selectorOptions =  SelectorOptions().copy(false, selectorEffectEnabled),
                        label = {
                            Text(
                                modifier = Modifier.fillMaxSize(),
                                text = "${
                                    try {
                                        endMinutes[it]
                                    }
                                    catch (e: Exception)
                                    {
                                        endMinutes[endMinutes.size - 1]
                                    }
                                }",
                                style = TextStyle.Default.copy(
                                    fontSize = 16.sp
                                )
                            )
                        }
                    )
                }

                // The same gradient overlay as the start card, drawn above the end wheels.
                Box(
                    modifier =
                    Modifier
                        .fillMaxSize()
                        .background(
                            brush =
                            Brush.verticalGradient(
                                lightPallet
                            )
                        )
                ) {}
                // The selector is drawn topmost on the end card.
                SelectorView()
            }
        }
    }
}

/**
 * Builds epoch milliseconds from a WheelsData in zone tZ. It starts from the current instant in
 * that zone, overwrites year, month, day, hour and minute, zeroes the seconds, then reads
 * timeInMillis. Calendar is lenient by default, so an out-of-range field rolls over instead of
 * throwing; for example, day 31 in a 30-day month lands on the first of the next month.
 */
fun getSelectedTimestamp(
    data: WheelsData,
    tZ: TimeZone
        ): Long {
    var calendar = Calendar.getInstance(tZ)
    calendar.set(Calendar.YEAR, data.year)
    // Calendar.MONTH is zero-based, with January as 0, so whatever data.month holds is interpreted
    // that way here.
    calendar.set(Calendar.MONTH, data.month)
    calendar.set(Calendar.DAY_OF_MONTH, data.day)
    calendar.set(Calendar.HOUR_OF_DAY, data.hour)
    calendar.set(Calendar.MINUTE, data.minute)
    // Seconds are set to 0 because the wheels offer no seconds.
    calendar.set(Calendar.SECOND, 0)
    // Reading timeInMillis recomputes the instant from the fields set above, interpreted in tZ.
    // The same wheel values therefore give different epoch values for zones with different
    // offsets.
    return calendar.timeInMillis
}
