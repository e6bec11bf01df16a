/*
 * Maps string day keys to lists of HourData, serialized through MonthDataKSerializer.
 */
package ru.sytator.mobile.sytator.api.pojo

import kotlinx.serialization.Serializable

@Serializable(with = MonthDataKSerializer::class)
data class MonthData(
    val days: Map<String, List<HourData>>
)
