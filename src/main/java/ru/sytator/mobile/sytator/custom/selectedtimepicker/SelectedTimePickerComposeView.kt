/*
 * Hosts the WheelSelectedTimePicker composable inside a view. The start time and time zone are
 * fixed at construction. The selector effect is held in Compose state, so changing it triggers
 * recomposition. The listener is read from a field each time the composable reports a change, so a
 * listener set after composition still receives updates.
 */
package ru.sytator.mobile.sytator.custom.selectedtimepicker

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import java.util.TimeZone
import ru.sytator.mobile.sytator.custom.selectedtimepicker.utils.DateUtils

class SelectedTimePickerComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var startTime: Long = DateUtils.getCurrentTime(),
    private val timeZone: TimeZone = TimeZone.getDefault()
) : AbstractComposeView(context, attrs) {

    private var timeChangeListener: SelectedTimePicker.TimeChangeListener? = null

    /**
     * Nothing in this class changes it, so the base class does not create the composition when the
     * view is attached to a window.
     */
    private var shouldCreateComposition: Boolean = false
    private val selectorEffectEnabledState: MutableState<Boolean> = mutableStateOf(true)

    var selectorEffectEnabled: Boolean
        get() = selectorEffectEnabledState.value
        set(value) {
            selectorEffectEnabledState.value = value
        }

    fun setTimeChangeListener(timeChangeListener: SelectedTimePicker.TimeChangeListener?) {
        this.timeChangeListener = timeChangeListener
    }

    /**
     * Reports this class's own name to accessibility services instead of the base view class.
     */
    override fun getAccessibilityClassName(): CharSequence = javaClass.name

    override val shouldCreateCompositionOnAttachedToWindow: Boolean get() = shouldCreateComposition

    @Composable
    override fun Content() {
        // Ties disposal of the composition to the destruction of the view tree's lifecycle owner.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // startTime is a plain property, not Compose state, so assigning it does not trigger
        // recomposition on its own.
        WheelSelectedTimePicker(
            startTime = startTime,
            selectorEffectEnabled = selectorEffectEnabledState.value,
            timeZone = timeZone,
            onTimeChanged = { startData: WheelsData ->
                timeChangeListener?.onTimeChanged(startData)
            },
        )
    }
}
