/*
 * Draws the WheelDateTimePicker composable inside an Android view, feeding it the start time, time
 * zone and selector-effect flag and relaying its date changes to a listener. The listener is read
 * when a change happens, so one set after composition still receives callbacks.
 */
package ru.sytator.mobile.sytator.custom.datetimepicker

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import java.util.TimeZone

import ru.sytator.mobile.sytator.custom.datetimepicker.utils.DateUtils

@SuppressLint("ViewConstructor")
class DateTimePickerComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var startTime: Long = DateUtils.getCurrentTime(),
    private val timeZone: TimeZone = TimeZone.getDefault()
) : AbstractComposeView(context, attrs) {

    private var dateChangeListener: DateTimePicker.DateChangeListener? = null

    override fun getAccessibilityClassName(): CharSequence {
        return javaClass.name
    }

    /**
     * The composition is not started when the view is attached to a window.
     */
    override val shouldCreateCompositionOnAttachedToWindow = false

    @Composable
    override fun Content() {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        WheelDateTimePicker(
            startTime,
            selectorEffectEnabled,
            timeZone,
            { startData, endData -> dateChangeListener?.onDateChanged(startData, endData) }
        )
    }

    fun setDataChangeListener(dateChangeListener: DateTimePicker.DateChangeListener?) {
        this.dateChangeListener = dateChangeListener
    }

    /**
     * Held as Compose state, so changing it recomposes the picker; startTime is a plain property
     * and does not trigger recomposition by itself.
     */
    var selectorEffectEnabled by mutableStateOf(true)
}
