/*
 * Wraps SelectedTimePickerComposeView in a LinearLayout so that classic view code can use it.
 * Every constructor ends in the five-argument one, which builds the inner view with the given
 * start time and time zone and adds it as a child. A listener set later is forwarded to the inner
 * view. The inner view calls it with the WheelsData that its composable reports.
 */
package ru.sytator.mobile.sytator.custom.selectedtimepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import java.util.TimeZone
import ru.sytator.mobile.sytator.ClientBuildConfig
import ru.sytator.mobile.sytator.custom.selectedtimepicker.utils.DateUtils

class SelectedTimePicker : LinearLayout {

    /**
     * Receives the WheelsData passed through the inner view's onTimeChanged callback.
     */
    interface TimeChangeListener {
        fun onTimeChanged(startData: WheelsData)
    }

    private var pickerView: SelectedTimePickerComposeView? = null
    private var timeChangeListener: TimeChangeListener? = null
    private lateinit var hostContext: Context

    /**
     * Without an explicit start, the picker opens at the current time in the service time zone
     * from ClientBuildConfig.
     */
    @JvmOverloads
    constructor(
        context: Context,
    ) : this(context, DateUtils.getCurrentTime(), ClientBuildConfig.SERVICE_TIMEZONE)

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : this(context, attrs, DateUtils.getCurrentTime(), ClientBuildConfig.SERVICE_TIMEZONE)

    @JvmOverloads
    constructor(
        context: Context,
        startTime: Long,
        timeZone: TimeZone,
    ) : this(context, null, startTime, timeZone)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        startTime: Long,
        timeZone: TimeZone,
    ) : this(context, attrs, 0, startTime, timeZone)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        startTime: Long,
        timeZone: TimeZone,
    ) : super(context, attrs, defStyleAttr) {
        init(context, attrs, startTime, timeZone)
    }

    private fun init(
        context: Context,
        attrs: AttributeSet?,
        startTime: Long,
        timeZone: TimeZone,
    ) {
        hostContext = context
        pickerView =
            SelectedTimePickerComposeView(
                context = context,
                attrs = attrs,
                startTime = startTime,
                timeZone = timeZone
            )
        // The listener must be forwarded only after pickerView is assigned; before that, the safe
        // calls in setAttributes would do nothing.
        setAttributes()
        addView(pickerView)
    }

    /**
     * Runs once during init, while the listener is still null, and again after each
     * setTimeChangeListener call. It must therefore stay repeatable. It also sets the selector
     * effect back to true on every run.
     */
    private fun setAttributes() {
        pickerView?.selectorEffectEnabled = true
        pickerView?.setTimeChangeListener(timeChangeListener)
    }

    fun setTimeChangeListener(timeChangeListener: TimeChangeListener) {
        this.timeChangeListener = timeChangeListener
        setAttributes()
    }
}
