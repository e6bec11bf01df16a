package ru.sytator.mobile.sytator.custom.datetimepicker

/**
 * Callback for two WheelsData values that ignores both and does nothing.
 */
internal class NoOpWheelsDataCallback : (WheelsData, WheelsData) -> Unit {
    override fun invoke(p1: WheelsData, p2: WheelsData) = Unit
}
