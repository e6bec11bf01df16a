/*
 * Hosts a DateTimePickerComposeView inside a LinearLayout so the Compose wheel picker works as an
 * ordinary Android view. Every constructor ends in the five-argument one, which builds the inner
 * view, applies its attributes and adds it as a child. The listener is held here and copied down
 * to the inner view whenever attributes are applied.
 */
package ru.sytator.mobile.sytator.custom.datetimepicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import java.util.TimeZone

import ru.sytator.mobile.sytator.ClientBuildConfig
import ru.sytator.mobile.sytator.custom.datetimepicker.utils.DateUtils

class DateTimePicker : LinearLayout {

    /**
     * With no arguments, the picker starts at the current time in the service time zone from
     * ClientBuildConfig.
     */
    constructor(context: Context) : this(context, DateUtils.getCurrentTime(), ClientBuildConfig.SERVICE_TIMEZONE)

    constructor(context: Context, startTime: Long, timeZone: TimeZone) : this(context, null, startTime, timeZone)

    constructor(context: Context, attrs: AttributeSet?, startTime: Long, timeZone: TimeZone) : this(context, attrs, 0, startTime, timeZone)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, startTime: Long, timeZone: TimeZone) : super(context, attrs, defStyle) {
        init(context, attrs, startTime, timeZone)
    }

    private var pickerContext: Context? = null
    private var pickerView: DateTimePickerComposeView? = null
    private var dateChangeListener: DateChangeListener? = null

    private fun init(context: Context, attrs: AttributeSet?, startTime: Long, timeZone: TimeZone) {
        this.pickerContext = context
        pickerView = DateTimePickerComposeView(context, attrs, startTime, timeZone)

        setAttributes()

        addView(pickerView as View)
    }

    private fun setAttributes() {
        pickerView?.selectorEffectEnabled = true

        pickerView?.setDataChangeListener(dateChangeListener)
    }

    fun setDateChangeListener(dateChangeListener: DateChangeListener) {
        this.dateChangeListener = dateChangeListener
        // init passed a null listener, so reapplying attributes is what hands this one to the
        // inner view.
        setAttributes()
    }

    interface DateChangeListener {
        fun onDateChanged(startData: WheelsData, endData: WheelsData)
    }
}
