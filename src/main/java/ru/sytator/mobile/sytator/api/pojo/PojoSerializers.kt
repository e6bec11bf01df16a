package ru.sytator.mobile.sytator.api.pojo

import kotlinx.serialization.KSerializer

// The serialization plugin reaches a custom serializer through a Kotlin object; these hand the
// work to the serializers written in Java.

/** See [AlarmTimeResponseSerializer]. */
@Suppress("UNCHECKED_CAST")
object AlarmTimeResponseKSerializer : KSerializer<AlarmTimeResponse> by (AlarmTimeResponseSerializer.INSTANCE as KSerializer<AlarmTimeResponse>)

/** See [YearDataSerializer]. */
@Suppress("UNCHECKED_CAST")
object YearDataKSerializer : KSerializer<YearData> by (YearDataSerializer.INSTANCE as KSerializer<YearData>)

/** See [MonthDataSerializer]. */
object MonthDataKSerializer : KSerializer<MonthData> by MonthDataSerializer.INSTANCE
