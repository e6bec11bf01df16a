/*
 * Top level of a nested map: string year keys to YearData, serialized through
 * AlarmTimeResponseKSerializer.
 */
package ru.sytator.mobile.sytator.api.pojo

import kotlinx.serialization.Serializable

@Serializable(with = AlarmTimeResponseKSerializer::class)
data class AlarmTimeResponse(
    val years: Map<String, YearData>
)
